/*
 * Wraps eleven MutableState handles, a SnapshotStateList, the AppViewModel, a Map and a
 * one-argument function as a no-argument Function0. Every invoke passes all fifteen, in constructor
 * order, to OnboardingFlowKt.clearInput and returns its result. The state handles are stored as
 * objects, so the target reads their values at call time; here the list comes second, right after
 * one state handle.
 */
package com.ixronix.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixronix.app.AppViewModel

// Holds the captured onboarding state and forwards to OnboardingFlowKt.clearInput.
class OnboardingClearInputAction(
    step: MutableState<*>,
    lines: SnapshotStateList<*>,
    input: MutableState<*>,
    name: MutableState<*>,
    email: MutableState<*>,
    password: MutableState<*>,
    retry: MutableState<*>,
    notice: MutableState<*>,
    vm: AppViewModel,
    answers: Map<*, *>,
    photoStep: MutableState<*>,
    onFinished: Function1<*, *>,
    busy: MutableState<*>,
    intents: MutableState<*>,
    accountCreated: MutableState<*>
) : Function0<Any?> {
    /**
     * photoStep is declared third, yet invoke passes it eleventh: the call follows the constructor,
     * not the declarations.
     */
    @JvmField val step: MutableState<*>
    @JvmField val lines: SnapshotStateList<*>
    @JvmField val photoStep: MutableState<*>
    @JvmField val onFinished: Function1<*, *>
    @JvmField val busy: MutableState<*>
    @JvmField val intents: MutableState<*>
    @JvmField val accountCreated: MutableState<*>
    @JvmField val input: MutableState<*>
    @JvmField val name: MutableState<*>
    @JvmField val email: MutableState<*>
    @JvmField val password: MutableState<*>
    @JvmField val retry: MutableState<*>
    @JvmField val notice: MutableState<*>
    @JvmField val vm: AppViewModel
    @JvmField val answers: Map<*, *>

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
        this.notice = notice
        this.vm = vm
        this.answers = answers
        this.photoStep = photoStep
        this.onFinished = onFinished
        this.busy = busy
        this.intents = intents
        this.accountCreated = accountCreated
    }

    /**
     * Adds no checks; a null result or an exception from the target returns to the caller
     * unchanged.
     */
    override fun invoke(): Any? {
        return OnboardingFlowKt.clearInput(step, lines, input, name, email, password, retry, notice, vm, answers, photoStep, onFinished, busy, intents, accountCreated)
    }
}
