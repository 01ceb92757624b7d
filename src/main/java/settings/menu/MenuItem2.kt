package settings.menu

/** Builds a settings row with Kotlin's named and default arguments; an empty call is a gap row. */
fun MenuItem2(
    title: Int = 0,
    hasSwitch: Boolean = false,
    action: (() -> Unit)? = null,
    switchCheckedFunc: ((Boolean) -> Unit)? = null,
    switchHasChecked: Boolean = false
) = MenuItem(title, hasSwitch, false, action, switchCheckedFunc, switchHasChecked)
