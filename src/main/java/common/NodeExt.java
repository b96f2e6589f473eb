package common;

/**
 * The view of a node through which callers read its annotations (the annotation interfaces
 * A&lt;name&gt; that nonterminals implement); used as the target of unchecked casts.
 */
public interface NodeExt {
}
