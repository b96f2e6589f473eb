package silver.compiler.definition.concrete_syntax;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;

/**
 * Collection attribute silver:compiler:definition:concrete_syntax:syntaxAst, combined with ++: the value is the base list followed by every
 * contributed piece, in the order they were contributed.
 */
public class CAsyntaxAst extends CollectionAttribute {
	public CAsyntaxAst(final int i) { super(i); }

	@Override
	public Object eval(final DecoratedNode context) {
		ConsCell result = (ConsCell) this.getBase().eval(context);
		// Index order here is contribution order, and every piece is evaluated. An empty piece
		// list leaves the base list as the result.
		for (int i = 0; i < this.getPieces().size(); i++) {
			result = AppendCell.append(result, (ConsCell) this.getPieces().get(i).eval(context));
		}
		return result;
	}
}
