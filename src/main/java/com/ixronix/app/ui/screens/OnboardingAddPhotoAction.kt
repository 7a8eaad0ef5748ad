/*
 * Turns the AppViewModel, six MutableState handles, a CoroutineScope, a one-argument function and
 * an Android Context into a no-argument Function0. Invoke passes all ten, in constructor order, to
 * OnboardingFlowKt.addPhoto and returns its result. This class launches nothing itself; the scope
 * and Context are simply handed to the target on every call.
 */
package com.ixronix.app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.ixronix.app.AppViewModel
import kotlinx.coroutines.CoroutineScope

// Holds the captured onboarding state and forwards to OnboardingFlowKt.addPhoto.
class OnboardingAddPhotoAction(
    vm: AppViewModel,
    photoUri: MutableState<*>,
    busy: MutableState<*>,
    notice: MutableState<*>,
    photoStep: MutableState<*>,
    scope: CoroutineScope,
    onFinished: Function1<*, *>,
    accountCreated: MutableState<*>,
    context: Context,
    retry: MutableState<*>
) : Function0<Any?> {
    @JvmField val vm: AppViewModel
    @JvmField val photoUri: MutableState<*>
    @JvmField val busy: MutableState<*>
    @JvmField val notice: MutableState<*>
    @JvmField val photoStep: MutableState<*>
    @JvmField val scope: CoroutineScope
    @JvmField val onFinished: Function1<*, *>
    @JvmField val accountCreated: MutableState<*>
    @JvmField val context: Context
    @JvmField val retry: MutableState<*>

    init {
        this.vm = vm
        this.photoUri = photoUri
        this.busy = busy
        this.notice = notice
        this.photoStep = photoStep
        this.scope = scope
        this.onFinished = onFinished
        this.accountCreated = accountCreated
        this.context = context
        this.retry = retry
    }

    /**
     * Makes no checks; a null or an exception from the target reaches the caller unchanged.
     */
    override fun invoke(): Any? {
        return OnboardingFlowKt.addPhoto(vm, photoUri, busy, notice, photoStep, scope, onFinished, accountCreated, context, retry)
    }
}
