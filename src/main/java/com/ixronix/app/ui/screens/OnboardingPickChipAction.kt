/*
 * Bundles a String, ten MutableState handles, a SnapshotStateList, the AppViewModel, a Map and a
 * one-argument function into a no-argument Function0. Each invoke passes all fifteen, in
 * constructor order, to OnboardingFlowKt.pickChip and returns its result. The String is fixed once
 * stored, while the state handles are live objects whose current values the target reads at call
 * time.
 */
package com.ixronix.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixronix.app.AppViewModel

// Holds the captured onboarding state and forwards to OnboardingFlowKt.pickChip.
class OnboardingPickChipAction(
    chip: String,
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
    @JvmField val chip: String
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
     * invoke must agree position by position.
     */
    init {
        this.chip = chip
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
     * No checks are made here; any null result or exception from the target goes straight back to
     * the caller.
     */
    override fun invoke(): Any? {
        return OnboardingFlowKt.pickChip(chip, step, lines, input, name, email, password, retry, vm, answers, photoStep, onFinished, busy, intents, accountCreated)
    }
}
