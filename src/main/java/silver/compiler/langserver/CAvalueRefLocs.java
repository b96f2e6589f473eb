package silver.compiler.langserver;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;

/**
 * Collection attribute silver:compiler:langserver:valueRefLocs, combined with ++: the base list of
 * references followed by every contributed piece, in the order they were contributed.
 */
public class CAvalueRefLocs extends CollectionAttribute {
	public CAvalueRefLocs(final int i) { super(i); }

	@Override
	public Object eval(final DecoratedNode context) {
		// The base value is forced and must be a list. It is returned unchanged when no piece was
		// contributed.
		ConsCell result = (ConsCell) common.Util.demand(this.getBase().eval(context));
		for (int i = 0; i < this.getPieces().size(); i++) {
			// Each piece goes after everything before it. For example, base [a] with pieces [b]
			// and [c] gives [a, b, c].
			result = AppendCell.append(result, this.getPieces().get(i).eval(context));
		}
		return result;
	}
}
