/*
 * Wraps eleven MutableState handles, a SnapshotStateList, the AppViewModel, a Map and a
 * one-argument function as a no-argument Function0. Every invoke passes all fifteen, ordered by
 * field number, to one static function in OnboardingFlowKt and returns its result. The state
 * handles are stored as objects, so the target reads their values at call time; here the list
 * comes second, right after one state handle.
 */
package com.ixronix.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixronix.app.AppViewModel

// Holds the captured onboarding state and forwards to the lambda body in OnboardingFlowKt.
class OnboardingFlowKtExternalSyntheticLambda35(
    mutableState: MutableState<*>,
    snapshotStateList: SnapshotStateList<*>,
    mutableState2: MutableState<*>,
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
     * Declaration order differs from argument order: invoke passes fields by the index in their
     * names, so f$10, declared third, is the eleventh argument.
     */
    @JvmField val `f$0`: MutableState<*>
    @JvmField val `f$1`: SnapshotStateList<*>
    @JvmField val `f$10`: MutableState<*>
    @JvmField val `f$11`: Function1<*, *>
    @JvmField val `f$12`: MutableState<*>
    @JvmField val `f$13`: MutableState<*>
    @JvmField val `f$14`: MutableState<*>
    @JvmField val `f$2`: MutableState<*>
    @JvmField val `f$3`: MutableState<*>
    @JvmField val `f$4`: MutableState<*>
    @JvmField val `f$5`: MutableState<*>
    @JvmField val `f$6`: MutableState<*>
    @JvmField val `f$7`: MutableState<*>
    @JvmField val `f$8`: AppViewModel
    @JvmField val `f$9`: Map<*, *>

    /**
     * Parameters fill f$0 through f$14 in constructor order, so the eleventh parameter lands in
     * f$10 whatever its declaration position above.
     */
    init {
        this.`f$0` = mutableState
        this.`f$1` = snapshotStateList
        this.`f$2` = mutableState2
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
     * Adds no checks; a null result or an exception from the target returns to the caller
     * unchanged.
     */
    override fun invoke(): Any? {
        return OnboardingFlowKt.`$r8$lambda$eOFvwsvattJRi4G6VuOD_hUHBCw`(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, this.`f$10`, this.`f$11`, this.`f$12`, this.`f$13`, this.`f$14`)
    }
}
