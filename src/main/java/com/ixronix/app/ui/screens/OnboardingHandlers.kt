/*
 * The onboarding chat's handlers. OnboardingFlowKt holds one function for each handler class
 * (OnboardingSendAnswerAction and the other Onboarding…Action classes), named after what it does;
 * each takes the chat's state as the class hands it over and acts on it through OnboardingChat.
 */
package com.ixronix.app.ui.screens

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixronix.app.AppViewModel
import com.ixronix.app.data.GeneratedProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One question of the chat: the answer's key, what is asked, the chips offered, and whether it can be skipped. */
internal class OnboardingQuestion(
    val key: String,
    val prompt: String,
    val chips: List<String> = emptyList(),
    val optional: Boolean = false,
)

/** The chat's state, typed; every handler works through it. */
@Suppress("UNCHECKED_CAST")
internal class OnboardingChat(
    step: MutableState<*>,
    lines: SnapshotStateList<*>,
    input: MutableState<*>,
    name: MutableState<*>,
    email: MutableState<*>,
    password: MutableState<*>,
    retry: MutableState<*>,
    intents: MutableState<*>,
    val vm: AppViewModel,
    answers: Map<*, *>,
    photoStep: MutableState<*>,
    onFinished: Function1<*, *>,
    busy: MutableState<*>,
    accountCreated: MutableState<*>,
    notice: MutableState<*>? = null,
) {
    /**
     * When no notice handle is passed, a new state is created here, so notices set through this
     * instance are seen by nothing outside it; sendAnswer, goBack, skipPhoto and pickChip build
     * the chat this way.
     */
    val notice = (notice ?: mutableStateOf(null)) as MutableState<String?>
    /**
     * These generic casts are unchecked: a handle holding another type passes here and fails only
     * when its value is read or written later.
     */
    val step = step as MutableState<Int>
    val lines = lines as SnapshotStateList<ChatLine>
    val input = input as MutableState<String>
    val name = name as MutableState<String>
    val email = email as MutableState<String>
    val password = password as MutableState<String>
    val retry = retry as MutableState<String?>
    val intents = intents as MutableState<Set<String>>
    /**
     * The cast to MutableMap always succeeds at runtime, so the map passed in must accept put and
     * remove, which send, skip, back, confirmIntents and startOver use.
     */
    val answers = answers as MutableMap<String, Any>
    val photoStep = photoStep as MutableState<Boolean>
    val onFinished = onFinished as (GeneratedProfile) -> Unit
    val busy = busy as MutableState<Boolean>
    val accountCreated = accountCreated as MutableState<Boolean>

    /** Rewrites the transcript from the answers so far and asks the current question. */
    fun render() {
        // The transcript is rebuilt from scratch, so echo and error lines added by send,
        // createAccount or generate vanish on the next render.
        lines.clear()
        // This adds one prompt-and-answer pair for each question before the current step, with
        // prompts added as true and answers as false; step 2 gives the name and age pairs, then
        // the location prompt.
        for (i in 0 until minOf(step.value, QUESTIONS.size)) {
            lines.add(ChatLine(true, QUESTIONS[i].prompt))
            lines.add(ChatLine(false, answerText(QUESTIONS[i].key)))
        }
        when {
            step.value < QUESTIONS.size -> lines.add(ChatLine(true, QUESTIONS[step.value].prompt))
            // At step 15 (INTENTS_STEP), all 15 pairs are followed by the intents prompt alone,
            // since no intents are confirmed yet.
            step.value == INTENTS_STEP -> lines.add(ChatLine(true, INTENTS_PROMPT))
            else -> {
                // Past the intents step, as after confirmIntents sets step 16, the picked intents
                // appear as one answer line, their labels joined by commas.
                lines.add(ChatLine(true, INTENTS_PROMPT))
                lines.add(ChatLine(false, intents.value.joinToString(", ") { AppViewModel.intentLabel(it) }))
            }
        }
    }

    /**
     * The email shows as typed and the password as one bullet per character, so a six-character
     * password shows six bullets; any other key without a stored answer shows as Skipped.
     */
    private fun answerText(key: String): String = when (key) {
        "email" -> email.value
        "password" -> "•".repeat(password.value.length)
        else -> answers[key]?.toString() ?: "Skipped"
    }

    /**
     * Handles one typed or chip answer for the current question: it checks the answer, stores it
     * and moves one step on, except that a password answer hands over to createAccount.
     */
    fun send(text: String) {
        val answer = text.trim()
        // The answer is ignored while a request runs, when it is blank, and from the intents step
        // on, because those steps take chips through pick and confirmIntents.
        if (busy.value || answer.isEmpty() || step.value >= QUESTIONS.size) return
        val question = QUESTIONS[step.value]
        // Age must parse as a whole number from 16 to 120 inclusive, so 15, 121 and abc are
        // refused; an email only needs an @ somewhere in it.
        val problem = when (question.key) {
            "age" -> if (answer.toIntOrNull()?.takeIf { it in 16..120 } == null) "Please give your age as a number." else null
            "email" -> if (!answer.contains('@')) "That doesn't look like an email address." else null
            else -> null
        }
        // A refused answer is echoed with the problem, but the step stays and the input is kept
        // for editing.
        if (problem != null) {
            lines.add(ChatLine(false, answer))
            lines.add(ChatLine(true, problem))
            return
        }
        input.value = ""
        // Name is kept both in its state and in answers; email and password go only into their
        // states, so answers, which generate sends, gets no email or password entry from here; age
        // is stored as an Int.
        when (question.key) {
            "name" -> { name.value = answer; answers["name"] = answer }
            "age" -> answers["age"] = answer.toInt()
            "email" -> email.value = answer
            "password" -> { password.value = answer; createAccount(); return }
            else -> answers[question.key] = answer
        }
        step.value += 1
        render()
    }

    /** Creates the account (an already registered email logs in instead) before anything needs a session. */
    fun createAccount() {
        notice.value = null
        retry.value = null
        busy.value = true
        // Setting step to the password question (index 4) makes render show everything up to the
        // password prompt, whatever step this is called from.
        step.value = QUESTIONS.indexOfFirst { it.key == "password" }
        render()
        // render lists answers only for questions before the current step, so the masked password
        // line is added by hand.
        lines.add(ChatLine(false, answerText("password")))
        // busy stays true until this callback runs, which blocks send, pick, skip, back,
        // confirmIntents and startOver in the meantime; on success the step moves from 4 to the
        // first chip question, 5.
        vm.signup(email.value, password.value, name.value) { ok ->
            busy.value = false
            if (ok) {
                accountCreated.value = true
                step.value += 1
                render()
            } else {
                // RETRY_ACCOUNT in retry records which request failed; the view model's error text
                // is shown when it has one.
                retry.value = RETRY_ACCOUNT
                lines.add(ChatLine(true, vm.error ?: "Could not create your account."))
            }
        }
    }

    fun changeEmail() {
        notice.value = null
        retry.value = null
        // Returns to the email question (index 3); render then drops the email and password from
        // the transcript, though their states keep the old values.
        step.value = QUESTIONS.indexOfFirst { it.key == "email" }
        render()
    }

    fun pick(chip: String) {
        if (busy.value) return
        // On the intents step a chip toggles membership: an intent already in the set is removed
        // and any other is added, so two picks of the same intent cancel out.
        if (step.value == INTENTS_STEP) {
            intents.value = if (chip in intents.value) intents.value - chip else intents.value + chip
        } else {
            // On any other step a chip is an ordinary answer and goes through send with all its
            // checks.
            send(chip)
        }
    }

    fun skip() {
        if (busy.value || step.value >= QUESTIONS.size) return
        // Only the location question is marked optional, so it is the one question skip can pass.
        if (!QUESTIONS[step.value].optional) {
            notice.value = "This one can't be skipped."
            return
        }
        notice.value = null
        // Removing the key leaves no earlier answer behind, so the transcript reads Skipped for
        // this question.
        answers.remove(QUESTIONS[step.value].key)
        step.value += 1
        render()
    }

    fun back() {
        // Going back is blocked while a request runs, once the photo step is shown, and on the
        // first question.
        if (busy.value || photoStep.value || step.value == 0) return
        retry.value = null
        // The step is capped at the intents step: from 16 (after confirming intents) back lands on
        // 15, and from 5 it lands on the password question, 4.
        step.value = minOf(step.value - 1, INTENTS_STEP)
        // The answer to the question that is now current is dropped so it is asked afresh; at the
        // intents step getOrNull gives null and nothing is removed.
        QUESTIONS.getOrNull(step.value)?.let { answers.remove(it.key) }
        render()
    }

    fun confirmIntents() {
        if (busy.value) return
        // An empty selection is refused with a notice and the step does not change.
        if (intents.value.isEmpty()) {
            notice.value = "Pick at least one."
            return
        }
        notice.value = null
        // The set is stored as a list under intents, then the step goes one past INTENTS_STEP so
        // that render shows the picks as an answer.
        answers["intents"] = intents.value.toList()
        step.value = INTENTS_STEP + 1
        render()
        generate()
    }

    /** Builds the profile from the answers; on success the optional photo step follows. */
    fun generate() {
        notice.value = null
        retry.value = null
        busy.value = true
        lines.add(ChatLine(true, "Mapping your profile…"))
        // answers.toMap() hands over a copy, so edits to answers after this point do not change
        // the request; busy holds until the callback runs.
        vm.generateProfile(answers.toMap()) { profile ->
            busy.value = false
            // A non-null profile opens the photo step, while the chat itself stays at step 16.
            if (profile != null) {
                photoStep.value = true
                lines.add(ChatLine(true, "Your map is ready. Add a photo so people can see you?"))
            } else {
                // RETRY_GENERATE marks generation as the failed request, so that retryGeneration
                // can run generate again.
                retry.value = RETRY_GENERATE
                lines.add(ChatLine(true, vm.error ?: "Could not generate your profile."))
            }
        }
    }

    fun skipPhoto() {
        // Does nothing until the view model holds a generated profile.
        val profile = vm.generated ?: return
        photoStep.value = false
        onFinished(profile)
    }

    /**
     * Puts every chat state back to its start unless a request is in flight; nothing is called on
     * the view model here.
     */
    fun startOver() {
        if (busy.value) return
        notice.value = null
        answers.clear()
        listOf(input, name, email, password).forEach { it.value = "" }
        intents.value = emptySet()
        retry.value = null
        photoStep.value = false
        accountCreated.value = false
        step.value = 0
        render()
    }

    companion object {
        const val RETRY_ACCOUNT = "account"
        const val RETRY_GENERATE = "generate"
        const val INTENTS_PROMPT = "Last one: what brings you here? Pick all that fit."
        /**
         * Fifteen questions in asking order, where the index in this list is the step value, so
         * email is 3 and password is 4; only the last ten offer chips.
         */
        val QUESTIONS = listOf(
            OnboardingQuestion("name", "Hi! Let's map what makes you you. What should I call you?"),
            OnboardingQuestion("age", "Nice to meet you. How old are you?"),
            OnboardingQuestion("location", "Where are you based?", optional = true),
            OnboardingQuestion("email", "Which email should your account use?"),
            OnboardingQuestion("password", "And a password for it?"),
            OnboardingQuestion("work", "How are you at work?", listOf("I plan everything ahead", "I lead the charge", "I keep things calm", "I go with the flow")),
            OnboardingQuestion("friends", "What are you like with friends?", listOf("The organiser", "The listener", "The joker", "The one with the wild plan")),
            OnboardingQuestion("family", "And with family?", listOf("Close and loyal", "Independent", "The peacemaker", "The honest one")),
            OnboardingQuestion("romantic", "In romance?", listOf("Steady and reliable", "Playful", "Deep talks", "Adventurous")),
            OnboardingQuestion("learning", "How do you learn best?", listOf("Structured courses", "Hands-on trying", "Talking it through", "Alone with a book")),
            OnboardingQuestion("stress", "Under stress, you…", listOf("Make a plan", "Need time alone", "Talk to people", "Laugh it off")),
            OnboardingQuestion("leadership", "When someone has to lead…", listOf("I step up", "I support the leader", "I share the lead", "I'd rather not")),
            OnboardingQuestion("conflict", "In a conflict you are…", listOf("Direct and honest", "Calm and listening", "Avoiding it", "Looking for a compromise")),
            OnboardingQuestion("largeGroups", "In large groups?", listOf("Energised", "Quiet observer", "Host mode", "Looking for the exit")),
            OnboardingQuestion("oneOnOne", "And one on one?", listOf("Deep conversations", "Easy laughs", "Good listener", "Shared adventures")),
        )
        /**
         * This is 15, one past the last question: the step on which intents are picked.
         */
        val INTENTS_STEP = QUESTIONS.size
    }
}

/**
 * Each function builds a new OnboardingChat over the handles it is given and calls one method on
 * it, so all lasting state lives in the handles. Parameter order differs between functions
 * (retryAccount and changeEmail take intents before vm, and clearInput takes notice eighth), and
 * each Action class must match its target's order.
 */
@Suppress("UNCHECKED_CAST")
object OnboardingFlowKt {
    /** Sends the typed answer. */
    fun sendAnswer(
        step: MutableState<*>, lines: SnapshotStateList<*>, input: MutableState<*>, name: MutableState<*>,
        email: MutableState<*>, password: MutableState<*>, retry: MutableState<*>, vm: AppViewModel, answers: Map<*, *>,
        photoStep: MutableState<*>, onFinished: Function1<*, *>, busy: MutableState<*>, intents: MutableState<*>,
        accountCreated: MutableState<*>,
    ) = OnboardingChat(step, lines, input, name, email, password, retry, intents, vm, answers, photoStep, onFinished, busy, accountCreated)
        .run { send(this.input.value) }

    /** Goes back one question. */
    fun goBack(
        step: MutableState<*>, lines: SnapshotStateList<*>, input: MutableState<*>, name: MutableState<*>,
        email: MutableState<*>, password: MutableState<*>, retry: MutableState<*>, vm: AppViewModel, answers: Map<*, *>,
        photoStep: MutableState<*>, onFinished: Function1<*, *>, busy: MutableState<*>, intents: MutableState<*>,
        accountCreated: MutableState<*>,
    ) = OnboardingChat(step, lines, input, name, email, password, retry, intents, vm, answers, photoStep, onFinished, busy, accountCreated)
        .back()

    /** Finishes without a photo. */
    fun skipPhoto(
        step: MutableState<*>, lines: SnapshotStateList<*>, input: MutableState<*>, name: MutableState<*>,
        email: MutableState<*>, password: MutableState<*>, retry: MutableState<*>, vm: AppViewModel, answers: Map<*, *>,
        photoStep: MutableState<*>, onFinished: Function1<*, *>, busy: MutableState<*>, intents: MutableState<*>,
        accountCreated: MutableState<*>,
    ) = OnboardingChat(step, lines, input, name, email, password, retry, intents, vm, answers, photoStep, onFinished, busy, accountCreated)
        .skipPhoto()

    /** Confirms the picked intents and generates the profile. */
    fun confirmIntents(
        notice: MutableState<*>, step: MutableState<*>, lines: SnapshotStateList<*>, input: MutableState<*>, name: MutableState<*>,
        email: MutableState<*>, password: MutableState<*>, retry: MutableState<*>, vm: AppViewModel, answers: Map<*, *>,
        photoStep: MutableState<*>, onFinished: Function1<*, *>, busy: MutableState<*>, intents: MutableState<*>,
        accountCreated: MutableState<*>,
    ) = OnboardingChat(step, lines, input, name, email, password, retry, intents, vm, answers, photoStep, onFinished, busy, accountCreated, notice)
            .confirmIntents()

    /** Answers with a chip, or toggles an intent on the intents question. */
    fun pickChip(
        chip: String, step: MutableState<*>, lines: SnapshotStateList<*>, input: MutableState<*>, name: MutableState<*>,
        email: MutableState<*>, password: MutableState<*>, retry: MutableState<*>, vm: AppViewModel, answers: Map<*, *>,
        photoStep: MutableState<*>, onFinished: Function1<*, *>, busy: MutableState<*>, intents: MutableState<*>,
        accountCreated: MutableState<*>,
    ) = OnboardingChat(step, lines, input, name, email, password, retry, intents, vm, answers, photoStep, onFinished, busy, accountCreated)
        .pick(chip)

    /** Tries the generation again. */
    fun retryGeneration(
        notice: MutableState<*>, step: MutableState<*>, lines: SnapshotStateList<*>, input: MutableState<*>, name: MutableState<*>,
        email: MutableState<*>, password: MutableState<*>, retry: MutableState<*>, vm: AppViewModel, answers: Map<*, *>,
        photoStep: MutableState<*>, onFinished: Function1<*, *>, busy: MutableState<*>, intents: MutableState<*>,
        accountCreated: MutableState<*>,
    ) = OnboardingChat(step, lines, input, name, email, password, retry, intents, vm, answers, photoStep, onFinished, busy, accountCreated, notice)
            .generate()

    /** Tries creating the account again. */
    fun retryAccount(
        notice: MutableState<*>, step: MutableState<*>, lines: SnapshotStateList<*>, input: MutableState<*>, name: MutableState<*>,
        email: MutableState<*>, password: MutableState<*>, retry: MutableState<*>, intents: MutableState<*>, vm: AppViewModel,
        answers: Map<*, *>, photoStep: MutableState<*>, onFinished: Function1<*, *>, busy: MutableState<*>,
        accountCreated: MutableState<*>,
    ) = OnboardingChat(step, lines, input, name, email, password, retry, intents, vm, answers, photoStep, onFinished, busy, accountCreated, notice)
            .createAccount()

    /** Goes back to the email question after the account could not be made. */
    fun changeEmail(
        notice: MutableState<*>, step: MutableState<*>, lines: SnapshotStateList<*>, input: MutableState<*>, name: MutableState<*>,
        email: MutableState<*>, password: MutableState<*>, retry: MutableState<*>, intents: MutableState<*>, vm: AppViewModel,
        answers: Map<*, *>, photoStep: MutableState<*>, onFinished: Function1<*, *>, busy: MutableState<*>,
        accountCreated: MutableState<*>,
    ) = OnboardingChat(step, lines, input, name, email, password, retry, intents, vm, answers, photoStep, onFinished, busy, accountCreated, notice)
            .changeEmail()

    /** Uploads the picked photo, keeps its URL for the profile, and finishes. */
    fun addPhoto(
        vm: AppViewModel, photoUri: MutableState<*>, busy: MutableState<*>, notice: MutableState<*>, photoStep: MutableState<*>,
        scope: CoroutineScope, onFinished: Function1<*, *>, accountCreated: MutableState<*>, context: Context,
        retry: MutableState<*>,
    ) {
        // Each as checks the handle's class and smart-casts the parameter for the rest of the
        // function; the generic type argument itself is not checked.
        photoUri as MutableState<Uri?>
        busy as MutableState<Boolean>
        notice as MutableState<String?>
        photoStep as MutableState<Boolean>
        accountCreated as MutableState<Boolean>
        retry as MutableState<String?>
        onFinished as (GeneratedProfile) -> Unit
        val uri = photoUri.value ?: return
        // Nothing happens while busy or until the account-created flag is set by createAccount's
        // success.
        if (busy.value || !accountCreated.value) return
        busy.value = true
        notice.value = null
        retry.value = null
        scope.launch {
            // Reading and compressing the image runs on the IO dispatcher; a null result means the
            // photo could not be read, and the upload is then skipped.
            val bytes = withContext(Dispatchers.IO) { compressImage(context, uri) }
            val url = bytes?.let { vm.uploadPhotoUrl("avatar", it) }
            // busy is cleared before the outcome is checked, so both failure and success unblock
            // the chat.
            busy.value = false
            val profile = vm.generated
            if (url == null || profile == null) {
                // Null bytes give the read message; otherwise the upload failed or no generated
                // profile exists, and the view model's error, or a generic upload message, is
                // shown.
                notice.value = if (bytes == null) "Could not read that photo. Try a different one." else vm.error ?: "Photo upload failed."
                return@launch
            }
            // The URL is stored before the photo step closes and onFinished receives the generated
            // profile.
            vm.storeOnboardingPhotoUrl(url)
            photoStep.value = false
            onFinished(profile)
        }
    }

    /** Skips an optional question. */
    fun skipQuestion(
        notice: MutableState<*>, step: MutableState<*>, lines: SnapshotStateList<*>, input: MutableState<*>, name: MutableState<*>,
        email: MutableState<*>, password: MutableState<*>, retry: MutableState<*>, vm: AppViewModel, answers: Map<*, *>,
        photoStep: MutableState<*>, onFinished: Function1<*, *>, busy: MutableState<*>, intents: MutableState<*>,
        accountCreated: MutableState<*>,
    ) = OnboardingChat(step, lines, input, name, email, password, retry, intents, vm, answers, photoStep, onFinished, busy, accountCreated, notice)
            .skip()

    /** Starts the chat over. */
    fun startOver(
        notice: MutableState<*>, step: MutableState<*>, lines: SnapshotStateList<*>, input: MutableState<*>, name: MutableState<*>,
        email: MutableState<*>, password: MutableState<*>, retry: MutableState<*>, vm: AppViewModel, answers: Map<*, *>,
        photoStep: MutableState<*>, onFinished: Function1<*, *>, busy: MutableState<*>, intents: MutableState<*>,
        accountCreated: MutableState<*>,
    ) = OnboardingChat(step, lines, input, name, email, password, retry, intents, vm, answers, photoStep, onFinished, busy, accountCreated, notice)
            .startOver()

    /** Clears the typed answer. */
    fun clearInput(
        step: MutableState<*>, lines: SnapshotStateList<*>, input: MutableState<*>, name: MutableState<*>,
        email: MutableState<*>, password: MutableState<*>, retry: MutableState<*>, notice: MutableState<*>, vm: AppViewModel,
        answers: Map<*, *>, photoStep: MutableState<*>, onFinished: Function1<*, *>, busy: MutableState<*>, intents: MutableState<*>,
        accountCreated: MutableState<*>,
    ) = OnboardingChat(step, lines, input, name, email, password, retry, intents, vm, answers, photoStep, onFinished, busy, accountCreated, notice)
        .run { this.input.value = ""; this.notice.value = null }
}
