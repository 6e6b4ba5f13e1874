/*
 * Immutable pair of connectivity flags with value equality, so two instances with the same
 * isConnected and isChecking compare equal and hash alike. toString lists both flags by name.
 */
package app.onboarding;

public final class OnboardingConnectivity {
    public final boolean isChecking;
    public final boolean isConnected;

    public OnboardingConnectivity(boolean isConnected, boolean isChecking) {
        this.isConnected = isConnected;
        this.isChecking = isChecking;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingConnectivity)) {
            return false;
        }
        OnboardingConnectivity onboardingConnectivity = (OnboardingConnectivity) obj;
        return this.isConnected == onboardingConnectivity.isConnected && this.isChecking == onboardingConnectivity.isChecking;
    }

    @Override
    public final int hashCode() {
        // Weights isConnected by 31 before adding isChecking. Example: isConnected true (1231) and
        // isChecking false (1237) gives 1231*31+1237 = 39398.
        return Boolean.hashCode(this.isChecking) + (Boolean.hashCode(this.isConnected) * 31);
    }

    @Override
    public final String toString() {
        return "OnboardingConnectivity(isConnected=" + this.isConnected + ", isChecking=" + this.isChecking + ")";
    }
}
