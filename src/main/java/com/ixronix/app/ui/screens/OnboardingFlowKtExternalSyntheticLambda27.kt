/*
 * Turns the AppViewModel, six MutableState handles, a CoroutineScope, a one-argument function and
 * an Android Context into a no-argument Function0. Invoke passes all ten, in field-number order,
 * to one static function in OnboardingFlowKt and returns its result. This class launches nothing
 * itself; the scope and Context are simply handed to the target on every call.
 */
package com.ixronix.app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.ixronix.app.AppViewModel
import kotlinx.coroutines.CoroutineScope

// Holds the captured onboarding state and forwards to the lambda body in OnboardingFlowKt.
class OnboardingFlowKtExternalSyntheticLambda27(
    appViewModel: AppViewModel,
    mutableState: MutableState<*>,
    mutableState2: MutableState<*>,
    mutableState3: MutableState<*>,
    mutableState4: MutableState<*>,
    coroutineScope: CoroutineScope,
    function: Function1<*, *>,
    mutableState5: MutableState<*>,
    context: Context,
    mutableState6: MutableState<*>
) : Function0<Any?> {
    /**
     * Declared in argument order f$0 through f$9; the view model is slot 0, the scope slot 5 and
     * the Context slot 8.
     */
    @JvmField val `f$0`: AppViewModel
    @JvmField val `f$1`: MutableState<*>
    @JvmField val `f$2`: MutableState<*>
    @JvmField val `f$3`: MutableState<*>
    @JvmField val `f$4`: MutableState<*>
    @JvmField val `f$5`: CoroutineScope
    @JvmField val `f$6`: Function1<*, *>
    @JvmField val `f$7`: MutableState<*>
    @JvmField val `f$8`: Context
    @JvmField val `f$9`: MutableState<*>

    init {
        this.`f$0` = appViewModel
        this.`f$1` = mutableState
        this.`f$2` = mutableState2
        this.`f$3` = mutableState3
        this.`f$4` = mutableState4
        this.`f$5` = coroutineScope
        this.`f$6` = function
        this.`f$7` = mutableState5
        this.`f$8` = context
        this.`f$9` = mutableState6
    }

    /**
     * Makes no checks; a null or an exception from the target reaches the caller unchanged.
     */
    override fun invoke(): Any? {
        return OnboardingFlowKt.`$r8$lambda$O_xZISIBrAaMYDPK_DLHvJr9nXk`(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`)
    }
}
