// Stand-in for com.yalantis.ucrop.UCropActivity (uCrop is not served): the crop screen's activity class, so that
// the code naming it (ActivityMemberInjector's appcompat setup, the crop intent) compiles. It shows no crop UI.
package com.yalantis.ucrop

import androidx.appcompat.app.AppCompatActivity

open class UCropActivity : AppCompatActivity()
