package gui.message;

/**
 * Read-only view of the alias file chosen in an evaluation tab.
 */
public class AliasTab extends SpecificationROTab {
}
