/*
 * Wraps eleven MutableState handles, a SnapshotStateList, the AppViewModel, a Map and a
 * one-argument function as a no-argument Function0. Each invoke passes all fifteen, in constructor
 * order, to OnboardingFlowKt.retryAccount and returns its result. The fields hold the state
 * objects, so the target reads and writes their live values at the time of the call.
 */
package com.ixronix.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixronix.app.AppViewModel

// Holds the captured onboarding state and forwards to OnboardingFlowKt.retryAccount.
class OnboardingRetryAccountAction(
    notice: MutableState<*>,
    step: MutableState<*>,
    lines: SnapshotStateList<*>,
    input: MutableState<*>,
    name: MutableState<*>,
    email: MutableState<*>,
    password: MutableState<*>,
    retry: MutableState<*>,
    intents: MutableState<*>,
    vm: AppViewModel,
    answers: Map<*, *>,
    photoStep: MutableState<*>,
    onFinished: Function1<*, *>,
    busy: MutableState<*>,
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
    @JvmField val intents: MutableState<*>
    @JvmField val vm: AppViewModel
    @JvmField val answers: Map<*, *>
    @JvmField val photoStep: MutableState<*>
    @JvmField val onFinished: Function1<*, *>
    @JvmField val busy: MutableState<*>
    @JvmField val accountCreated: MutableState<*>

    /**
     * Parameters are stored in the order given; a changed constructor order must be mirrored in
     * the call in invoke or values reach the wrong target parameters.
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
        this.intents = intents
        this.vm = vm
        this.answers = answers
        this.photoStep = photoStep
        this.onFinished = onFinished
        this.busy = busy
        this.accountCreated = accountCreated
    }

    /**
     * Makes no checks; a null result or exception from the target is returned or thrown to the
     * caller as is.
     */
    override fun invoke(): Any? {
        return OnboardingFlowKt.retryAccount(notice, step, lines, input, name, email, password, retry, intents, vm, answers, photoStep, onFinished, busy, accountCreated)
    }
}
