package reward;

/**
 * Stand-in for the ad SDK's reward item (an outside service, not rebuilt here); never made.
 */
public final class RewardItem {
    private RewardItem() {
    }
}
