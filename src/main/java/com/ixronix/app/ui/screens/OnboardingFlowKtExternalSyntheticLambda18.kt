/*
 * Bundles a String, ten MutableState handles, a SnapshotStateList, the AppViewModel, a Map and a
 * one-argument function into a no-argument Function0. Each invoke passes all fifteen, ordered by
 * field number, to a single static function in OnboardingFlowKt and returns its result. The String
 * is fixed once stored, while the state handles are live objects whose current values the target
 * reads at call time.
 */
package com.ixronix.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixronix.app.AppViewModel

// Holds the captured onboarding state and forwards to the lambda body in OnboardingFlowKt.
class OnboardingFlowKtExternalSyntheticLambda18(
    str: String,
    mutableState: MutableState<*>,
    snapshotStateList: SnapshotStateList<*>,
    mutableState2: MutableState<*>,
    mutableState3: MutableState<*>,
    mutableState4: MutableState<*>,
    mutableState5: MutableState<*>,
    mutableState6: MutableState<*>,
    appViewModel: AppViewModel,
    map: Map<*, *>,
    mutableState7: MutableState<*>,
    function: Function1<*, *>,
    mutableState8: MutableState<*>,
    mutableState9: MutableState<*>,
    mutableState10: MutableState<*>
) : Function0<Any?> {
    /**
     * The String occupies slot 0, so every other value sits one slot later than it would without
     * it; f$0 through f$14 are declared in argument order.
     */
    @JvmField val `f$0`: String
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
     * Values are stored in the order received; the constructor, these assignments and the call in
     * invoke must agree position by position.
     */
    init {
        this.`f$0` = str
        this.`f$1` = mutableState
        this.`f$2` = snapshotStateList
        this.`f$3` = mutableState2
        this.`f$4` = mutableState3
        this.`f$5` = mutableState4
        this.`f$6` = mutableState5
        this.`f$7` = mutableState6
        this.`f$8` = appViewModel
        this.`f$9` = map
        this.`f$10` = mutableState7
        this.`f$11` = function
        this.`f$12` = mutableState8
        this.`f$13` = mutableState9
        this.`f$14` = mutableState10
    }

    /**
     * No checks are made here; any null result or exception from the target goes straight back to
     * the caller.
     */
    override fun invoke(): Any? {
        return OnboardingFlowKt.`$r8$lambda$qo1ETv2WXwlVNRaeC5fTH_TgzcA`(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, this.`f$10`, this.`f$11`, this.`f$12`, this.`f$13`, this.`f$14`)
    }
}
