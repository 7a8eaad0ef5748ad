/*
 * Wraps eleven MutableState handles, a SnapshotStateList, the AppViewModel, a Map and a
 * one-argument function as a no-argument Function0. Each invoke passes all fifteen, in
 * field-number order, to one static function in OnboardingFlowKt and returns its result. The
 * fields hold the state objects, so the target reads and writes their live values at the time of
 * the call.
 */
package com.ixronix.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixronix.app.AppViewModel

// Holds the captured onboarding state and forwards to the lambda body in OnboardingFlowKt.
class OnboardingFlowKtExternalSyntheticLambda22(
    mutableState: MutableState<*>,
    mutableState2: MutableState<*>,
    snapshotStateList: SnapshotStateList<*>,
    mutableState3: MutableState<*>,
    mutableState4: MutableState<*>,
    mutableState5: MutableState<*>,
    mutableState6: MutableState<*>,
    mutableState7: MutableState<*>,
    mutableState8: MutableState<*>,
    appViewModel: AppViewModel,
    map: Map<*, *>,
    mutableState9: MutableState<*>,
    function: Function1<*, *>,
    mutableState10: MutableState<*>,
    mutableState11: MutableState<*>
) : Function0<Any?> {
    /**
     * Fields run f$0 through f$14 in argument order; six state handles precede the view model
     * here, so it sits in slot 9 and the Map in slot 10.
     */
    @JvmField val `f$0`: MutableState<*>
    @JvmField val `f$1`: MutableState<*>
    @JvmField val `f$2`: SnapshotStateList<*>
    @JvmField val `f$3`: MutableState<*>
    @JvmField val `f$4`: MutableState<*>
    @JvmField val `f$5`: MutableState<*>
    @JvmField val `f$6`: MutableState<*>
    @JvmField val `f$7`: MutableState<*>
    @JvmField val `f$8`: MutableState<*>
    @JvmField val `f$9`: AppViewModel
    @JvmField val `f$10`: Map<*, *>
    @JvmField val `f$11`: MutableState<*>
    @JvmField val `f$12`: Function1<*, *>
    @JvmField val `f$13`: MutableState<*>
    @JvmField val `f$14`: MutableState<*>

    /**
     * Parameters are stored in the order given; a changed constructor order must be mirrored in
     * the call in invoke or values reach the wrong target parameters.
     */
    init {
        this.`f$0` = mutableState
        this.`f$1` = mutableState2
        this.`f$2` = snapshotStateList
        this.`f$3` = mutableState3
        this.`f$4` = mutableState4
        this.`f$5` = mutableState5
        this.`f$6` = mutableState6
        this.`f$7` = mutableState7
        this.`f$8` = mutableState8
        this.`f$9` = appViewModel
        this.`f$10` = map
        this.`f$11` = mutableState9
        this.`f$12` = function
        this.`f$13` = mutableState10
        this.`f$14` = mutableState11
    }

    /**
     * Makes no checks; a null result or exception from the target is returned or thrown to the
     * caller as is.
     */
    override fun invoke(): Any? {
        return OnboardingFlowKt.`$r8$lambda$RwbhuvxnLhJZGKkwrXXVhDuJOkU`(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, this.`f$10`, this.`f$11`, this.`f$12`, this.`f$13`, this.`f$14`)
    }
}
