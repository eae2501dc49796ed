package rules;

/** A set of rules a holder keeps next to the names they apply to. */
public final class RuleSet {
}
