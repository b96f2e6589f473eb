package silver.compiler.definition.flow.syntax;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;

/**
 * Collection attribute silver:compiler:definition:flow:syntax:refList, combined with ++: the value is the base list followed by every
 * contributed piece, in the order they were contributed.
 */
public class CArefList extends CollectionAttribute {
	public CArefList(final int i) { super(i); }

	@Override
	public Object eval(final DecoratedNode context) {
		// The base list comes first, then each piece in index order. With no pieces the result is
		// the base alone.
		ConsCell result = (ConsCell) this.getBase().eval(context);
		for (int i = 0; i < this.getPieces().size(); i++) {
			result = AppendCell.append(result, (ConsCell) this.getPieces().get(i).eval(context));
		}
		return result;
	}
}
