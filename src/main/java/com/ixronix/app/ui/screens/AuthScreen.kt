/*
 * Log in or sign up with email and password, reset a forgotten password, and set the server
 * address that every call goes to.
 */
package com.ixronix.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.ixronix.app.AppViewModel
import com.ixronix.app.ui.components.GlassCard
import com.ixronix.app.ui.components.GradientButton
import com.ixronix.app.ui.theme.alignedAmber
import com.ixronix.app.ui.theme.alignedBlack
import com.ixronix.app.ui.theme.alignedTextPrimary
import com.ixronix.app.ui.theme.alignedTextSecondary
import com.ixronix.app.ui.theme.alignedViolet

/** [runningTest] is passed on as its caller gives it; nothing here needs leaving out in tests. */
@Composable
fun AuthScreen(vm: AppViewModel, onAuthenticated: () -> Unit, startMode: String, runningTest: Boolean) {
    var signingUp by remember { mutableStateOf(startMode == "signup") }
    var name by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var server by remember { mutableStateOf(vm.apiBaseUrl) }
    var resetText by remember { mutableStateOf<String?>(null) }
    val done = { ok: Boolean -> if (ok) onAuthenticated() }
    Column(
        Modifier.fillMaxSize().background(alignedBlack).verticalScroll(rememberScrollState()).padding(28.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(if (signingUp) "Create your account" else "Welcome back", color = alignedTextPrimary,
            style = MaterialTheme.typography.headlineSmall)
        if (vm.sessionExpired) Text("Your session expired. Sign in again to continue.", color = alignedAmber)
        GlassCard(Modifier.fillMaxWidth()) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (signingUp) {
                    OutlinedTextField(name, { name = it }, label = { Text("Name") }, modifier = Modifier.fillMaxWidth())
                }
                OutlinedTextField(email, { email = it }, label = { Text("Email") }, modifier = Modifier.fillMaxWidth())
                OutlinedTextField(password, { password = it }, label = { Text("Password") },
                    visualTransformation = PasswordVisualTransformation(), modifier = Modifier.fillMaxWidth())
            }
        }
        vm.error?.let { Text(it, color = alignedAmber) }
        if (vm.loading) CircularProgressIndicator(color = alignedViolet)
        GradientButton(
            if (signingUp) "Sign up" else "Log in",
            {
                if (signingUp) vm.signup(email.trim(), password, name.trim(), done)
                else vm.login(email.trim(), password, done)
            },
            enabled = !vm.loading && email.isNotBlank() && password.isNotBlank() && (!signingUp || name.isNotBlank()),
        )
        TextButton(onClick = { signingUp = !signingUp; vm.clearError() }) {
            Text(if (signingUp) "I have an account: log in" else "New here? Sign up", color = alignedViolet)
        }
        TextButton(onClick = { vm.resetPassword(email.trim()) { resetText = it } }, enabled = email.isNotBlank()) {
            Text("Forgot password?", color = alignedTextSecondary)
        }
        resetText?.let { Text(it, color = alignedTextSecondary) }
        Spacer(Modifier.height(12.dp))
        OutlinedTextField(server, { server = it }, label = { Text("Server address") }, modifier = Modifier.fillMaxWidth())
        TextButton(onClick = { vm.apiBaseUrl = server.trim() }, enabled = server.isNotBlank()) {
            Text("Use this server", color = alignedViolet)
        }
    }
}
