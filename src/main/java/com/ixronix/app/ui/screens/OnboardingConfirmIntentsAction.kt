/*
 * Adapts eleven MutableState handles, a SnapshotStateList, the AppViewModel, a Map and a
 * one-argument function into a no-argument Function0. Invoke passes all fifteen, in constructor
 * order, to OnboardingFlowKt.confirmIntents and returns its result. The state objects themselves
 * are kept, so the target reads their values as they are at the moment of the call, not at
 * construction.
 */
package com.ixronix.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixronix.app.AppViewModel

// Holds the captured onboarding state and forwards to OnboardingFlowKt.confirmIntents.
class OnboardingConfirmIntentsAction(
    notice: MutableState<*>,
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
    @JvmField val notice: MutableState<*>
    @JvmField val step: MutableState<*>
    @JvmField val lines: SnapshotStateList<*>
    @JvmField val input: MutableState<*>
    @JvmField val name: MutableState<*>
    @JvmField val email: MutableState<*>
    @JvmField val password: MutableState<*>
    @JvmField val retry: MutableState<*>
    @JvmField val vm: AppViewModel
    @JvmField val answers: Map<*, *>
    @JvmField val photoStep: MutableState<*>
    @JvmField val onFinished: Function1<*, *>
    @JvmField val busy: MutableState<*>
    @JvmField val intents: MutableState<*>
    @JvmField val accountCreated: MutableState<*>

    /**
     * Values are stored in the order received; the constructor, these assignments and the call in
     * invoke keep one order.
     */
    init {
        this.notice = notice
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
     * Makes no checks; a null or an exception from the target reaches the caller unchanged.
     */
    override fun invoke(): Any? {
        return OnboardingFlowKt.confirmIntents(notice, step, lines, input, name, email, password, retry, vm, answers, photoStep, onFinished, busy, intents, accountCreated)
    }
}
