/*
 * Wraps ten MutableState handles, a SnapshotStateList, the AppViewModel, a Map and a one-argument
 * function as a no-argument Function0. Every call to invoke forwards the same fourteen references,
 * in constructor order, to OnboardingFlowKt.goBack and passes back its result. Because the state
 * handles are stored rather than their contents, the target reads values current at call time.
 */
package com.ixronix.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixronix.app.AppViewModel

// Holds the captured onboarding state and forwards to OnboardingFlowKt.goBack.
class OnboardingGoBackAction(
    step: MutableState<*>,
    lines: SnapshotStateList<*>,
    input: MutableState<*>,
    name: MutableState<*>,
    email: MutableState<*>,
    password: MutableState<*>,
    retry: MutableState<*>,
    vm: AppViewModel,
    answers: Map<*, *>,
    photoStep: MutableState<*>,
    onFinished: Function1<*, *>,
    busy: MutableState<*>,
    intents: MutableState<*>,
    accountCreated: MutableState<*>
) : Function0<Any?> {
    @JvmField val step: MutableState<*>
    @JvmField val lines: SnapshotStateList<*>
    /**
     * onFinished is declared third, yet invoke passes it eleventh: the call follows the constructor,
     * not the declarations.
     */
    @JvmField val onFinished: Function1<*, *>
    @JvmField val busy: MutableState<*>
    @JvmField val intents: MutableState<*>
    @JvmField val accountCreated: MutableState<*>
    @JvmField val input: MutableState<*>
    @JvmField val name: MutableState<*>
    @JvmField val email: MutableState<*>
    @JvmField val password: MutableState<*>
    @JvmField val retry: MutableState<*>
    @JvmField val vm: AppViewModel
    @JvmField val answers: Map<*, *>
    @JvmField val photoStep: MutableState<*>

    /**
     * Values are stored in the order received; the constructor, these assignments and the call in
     * invoke keep one order.
     */
    init {
        this.step = step
        this.lines = lines
        this.input = input
        this.name = name
        this.email = email
        this.password = password
        this.retry = retry
        this.vm = vm
        this.answers = answers
        this.photoStep = photoStep
        this.onFinished = onFinished
        this.busy = busy
        this.intents = intents
        this.accountCreated = accountCreated
    }

    /**
     * Nothing is validated here; a null or a thrown exception from the target passes straight
     * through to the caller.
     */
    override fun invoke(): Any? {
        return OnboardingFlowKt.goBack(step, lines, input, name, email, password, retry, vm, answers, photoStep, onFinished, busy, intents, accountCreated)
    }
}
