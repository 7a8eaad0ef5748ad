/*
 * Packs eleven MutableState handles, a SnapshotStateList, the AppViewModel, a Map and a
 * one-argument function into a no-argument Function0. Invoke hands all fifteen, sorted by field
 * number, to a single static function in OnboardingFlowKt and returns what it gives back. Because
 * live state objects are stored, not their values, the target works with their contents at the
 * moment of each call.
 */
package com.ixronix.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixronix.app.AppViewModel

// Holds the captured onboarding state and forwards to the lambda body in OnboardingFlowKt.
class OnboardingFlowKtExternalSyntheticLambda34(
    mutableState: MutableState<*>,
    mutableState2: MutableState<*>,
    snapshotStateList: SnapshotStateList<*>,
    mutableState3: MutableState<*>,
    mutableState4: MutableState<*>,
    mutableState5: MutableState<*>,
    mutableState6: MutableState<*>,
    mutableState7: MutableState<*>,
    appViewModel: AppViewModel,
    map: Map<*, *>,
    mutableState8: MutableState<*>,
    function: Function1<*, *>,
    mutableState9: MutableState<*>,
    mutableState10: MutableState<*>,
    mutableState11: MutableState<*>
) : Function0<Any?> {
    /**
     * Declared in argument order f$0 through f$14; the view model is slot 8, the Map slot 9 and
     * the function slot 11.
     */
    @JvmField val `f$0`: MutableState<*>
    @JvmField val `f$1`: MutableState<*>
    @JvmField val `f$2`: SnapshotStateList<*>
    @JvmField val `f$3`: MutableState<*>
    @JvmField val `f$4`: MutableState<*>
    @JvmField val `f$5`: MutableState<*>
    @JvmField val `f$6`: MutableState<*>
    @JvmField val `f$7`: MutableState<*>
    @JvmField val `f$8`: AppViewModel
    @JvmField val `f$9`: Map<*, *>
    @JvmField val `f$10`: MutableState<*>
    @JvmField val `f$11`: Function1<*, *>
    @JvmField val `f$12`: MutableState<*>
    @JvmField val `f$13`: MutableState<*>
    @JvmField val `f$14`: MutableState<*>

    /**
     * Values are kept in the order received, so the constructor, these assignments and the call in
     * invoke must stay aligned.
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
        this.`f$8` = appViewModel
        this.`f$9` = map
        this.`f$10` = mutableState8
        this.`f$11` = function
        this.`f$12` = mutableState9
        this.`f$13` = mutableState10
        this.`f$14` = mutableState11
    }

    /**
     * Performs no checks; a null or an exception from the target reaches the caller as is.
     */
    override fun invoke(): Any? {
        return OnboardingFlowKt.`$r8$lambda$kaNEElvprLy3JiN9oYeGKuf8kek`(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, this.`f$10`, this.`f$11`, this.`f$12`, this.`f$13`, this.`f$14`)
    }
}
