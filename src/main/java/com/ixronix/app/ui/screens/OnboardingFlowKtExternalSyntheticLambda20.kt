/*
 * Converts eleven MutableState handles, a SnapshotStateList, the AppViewModel, a Map and a
 * one-argument function into a Function0 with no arguments. Invoke forwards all fifteen, sorted by
 * field number, to one static function in OnboardingFlowKt and returns what comes back. Since the
 * state objects are held rather than copied values, the target always sees their contents at the
 * time of the call.
 */
package com.ixronix.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixronix.app.AppViewModel

// Holds the captured onboarding state and forwards to the lambda body in OnboardingFlowKt.
class OnboardingFlowKtExternalSyntheticLambda20(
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
     * Declared in slot order f$0 through f$14, which is also the argument order in invoke; the
     * list is third, after two state handles.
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
     * Each parameter lands in the field with the same position, so reordering the constructor
     * requires the same change to the call below.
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
     * Adds nothing around the forward: a null or an exception from the target passes through to
     * the caller.
     */
    override fun invoke(): Any? {
        return OnboardingFlowKt.`$r8$lambda$A8Al2Cqp2n4jWi6uAl2DTP_7dno`(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, this.`f$10`, this.`f$11`, this.`f$12`, this.`f$13`, this.`f$14`)
    }
}
