/*
 * Turns ten MutableState handles, a SnapshotStateList, the AppViewModel, a Map and a one-argument
 * function into a no-argument Function0. Each invoke hands all fourteen, ordered by field number,
 * to one static function in OnboardingFlowKt and returns its result unchanged. The state objects
 * themselves are stored, not their current values, so the called function sees whatever they hold
 * at call time.
 */
package com.ixronix.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixronix.app.AppViewModel

// Holds the captured onboarding state and forwards to the lambda body in OnboardingFlowKt.
class OnboardingFlowKtExternalSyntheticLambda13(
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
    @JvmField val `f$0`: MutableState<*>
    @JvmField val `f$1`: SnapshotStateList<*>
    /**
     * The number after f$ is the argument slot used in invoke, not the declaration position: this
     * field is declared third yet passed eleventh.
     */
    @JvmField val `f$10`: Function1<*, *>
    @JvmField val `f$11`: MutableState<*>
    @JvmField val `f$12`: MutableState<*>
    @JvmField val `f$13`: MutableState<*>
    @JvmField val `f$2`: MutableState<*>
    @JvmField val `f$3`: MutableState<*>
    @JvmField val `f$4`: MutableState<*>
    @JvmField val `f$5`: MutableState<*>
    @JvmField val `f$6`: MutableState<*>
    @JvmField val `f$7`: AppViewModel
    @JvmField val `f$8`: Map<*, *>
    @JvmField val `f$9`: MutableState<*>

    /**
     * Parameters fill fields in constructor order, so reordering them without matching the call in
     * invoke would shift every later value into the wrong slot of the target.
     */
    init {
        this.`f$0` = mutableState
        this.`f$1` = snapshotStateList
        this.`f$2` = mutableState2
        this.`f$3` = mutableState3
        this.`f$4` = mutableState4
        this.`f$5` = mutableState5
        this.`f$6` = mutableState6
        this.`f$7` = appViewModel
        this.`f$8` = map
        this.`f$9` = mutableState7
        this.`f$10` = function
        this.`f$11` = mutableState8
        this.`f$12` = mutableState9
        this.`f$13` = mutableState10
    }

    /**
     * Adds no checks of its own: a null result or an exception from the target reaches the caller
     * as is.
     */
    override fun invoke(): Any? {
        return OnboardingFlowKt.`$r8$lambda$g9rBJIpReVmGcHCB0xFH3Pz2ClQ`(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, this.`f$10`, this.`f$11`, this.`f$12`, this.`f$13`)
    }
}
