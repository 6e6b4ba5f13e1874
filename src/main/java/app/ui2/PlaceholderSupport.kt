package app.ui2
