/*
 * Single-method callback; TabsFragmentSuggestions implements it by popping its fragment back
 * stack.
 */
package co.ixdevia.itop.ui.suggestedUsers;

public interface Contractor {
    void back();
}
