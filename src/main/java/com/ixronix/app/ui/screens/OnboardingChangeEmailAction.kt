/*
 * Holds eleven MutableState handles, a SnapshotStateList, the AppViewModel, a Map and a
 * one-argument function behind a no-argument Function0. Invoke sends all fifteen, in constructor
 * order, to OnboardingFlowKt.changeEmail and returns whatever it yields. Storing the state objects
 * rather than their values means each call acts on their contents at that moment.
 */
package com.ixronix.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixronix.app.AppViewModel

// Holds the captured onboarding state and forwards to OnboardingFlowKt.changeEmail.
class OnboardingChangeEmailAction(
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
        this.intents = intents
        this.vm = vm
        this.answers = answers
        this.photoStep = photoStep
        this.onFinished = onFinished
        this.busy = busy
        this.accountCreated = accountCreated
    }

    /**
     * Adds no validation, so a null or an exception from the target reaches the caller unchanged.
     */
    override fun invoke(): Any? {
        return OnboardingFlowKt.changeEmail(notice, step, lines, input, name, email, password, retry, intents, vm, answers, photoStep, onFinished, busy, accountCreated)
    }
}
