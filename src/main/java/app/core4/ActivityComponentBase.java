package app.core4;

/**
 * The activity component's base as ActivityComponentImpl names it: the activity-scope component
 * interface is declared as MainActivityComponent.
 */
public abstract class ActivityComponentBase extends MainActivityComponent {
}
