/*
 * Wraps ten MutableState handles, a SnapshotStateList, the AppViewModel, a Map and a one-argument
 * function as a no-argument Function0. Every call to invoke forwards the same fourteen references,
 * sorted by field number, to a single static function in OnboardingFlowKt and passes back its
 * result. Because the state handles are stored rather than their contents, the target reads values
 * current at call time.
 */
package com.ixronix.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixronix.app.AppViewModel

// Holds the captured onboarding state and forwards to the lambda body in OnboardingFlowKt.
class OnboardingFlowKtExternalSyntheticLambda14(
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
     * The field's place in invoke's argument list comes from its number, so this one is the
     * eleventh argument though it is declared third.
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
     * Each parameter goes to the field with its own position, so the function parameter lands in
     * f$10; the constructor, these assignments and the call below must keep the same order.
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
     * Nothing is validated here; a null or a thrown exception from the target passes straight
     * through to the caller.
     */
    override fun invoke(): Any? {
        return OnboardingFlowKt.`$r8$lambda$sgo1gxGtIVaAUv1oFW5O_wO5vE8`(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, this.`f$10`, this.`f$11`, this.`f$12`, this.`f$13`)
    }
}
