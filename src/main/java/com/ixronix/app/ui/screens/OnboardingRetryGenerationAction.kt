/*
 * Converts eleven MutableState handles, a SnapshotStateList, the AppViewModel, a Map and a
 * one-argument function into a Function0 with no arguments. Invoke forwards all fifteen, in
 * constructor order, to OnboardingFlowKt.retryGeneration and returns what comes back. Since the
 * state objects are held rather than copied values, the target always sees their contents at the
 * time of the call.
 */
package com.ixronix.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixronix.app.AppViewModel

// Holds the captured onboarding state and forwards to OnboardingFlowKt.retryGeneration.
class OnboardingRetryGenerationAction(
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
    /**
     * lines is declared third, yet invoke passes it eleventh: the call follows the constructor,
     * not the declarations.
     */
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
     * Each parameter lands in the field with the same position, so reordering the constructor
     * requires the same change to the call below.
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
     * Adds nothing around the forward: a null or an exception from the target passes through to
     * the caller.
     */
    override fun invoke(): Any? {
        return OnboardingFlowKt.retryGeneration(notice, step, lines, input, name, email, password, retry, vm, answers, photoStep, onFinished, busy, intents, accountCreated)
    }
}
