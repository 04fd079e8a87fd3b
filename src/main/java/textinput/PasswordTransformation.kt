package textinput

import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

class PasswordTransformation : VisualTransformation by PasswordVisualTransformation()
