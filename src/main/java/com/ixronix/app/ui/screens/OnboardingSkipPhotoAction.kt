/*
 * Packs ten MutableState handles, a SnapshotStateList, the AppViewModel, a Map and a one-argument
 * function into a Function0 that takes no arguments. Invoke sends all fourteen, in constructor
 * order, to OnboardingFlowKt.skipPhoto and returns whatever it yields. The fields hold the state
 * objects, not snapshots of their values, so each call works on their current contents.
 */
package com.ixronix.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixronix.app.AppViewModel

// Holds the captured onboarding state and forwards to OnboardingFlowKt.skipPhoto.
class OnboardingSkipPhotoAction(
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
     * Parameters are stored in the order received; changing that order without changing the call
     * in invoke would pass values to the wrong target parameters.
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
     * Performs no checks, so a null result or any exception from the target goes back to the
     * caller unchanged.
     */
    override fun invoke(): Any? {
        return OnboardingFlowKt.skipPhoto(step, lines, input, name, email, password, retry, vm, answers, photoStep, onFinished, busy, intents, accountCreated)
    }
}
