package silver.compiler.modification.copper;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.OriginContext;

/**
 * Collection attribute lexerClassModifiers: the concrete-syntax modifiers a lexer class declaration carries. Its value is the base list followed by every contributed
 * piece, joined with ++.
 */
public class CAlexerClassModifiers extends CollectionAttribute {
	public CAlexerClassModifiers(final int i) { super(i); }
	
	@SuppressWarnings("unchecked")
	public Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// With no base equation the list starts empty, so a production that only contributes
		// pieces still has a value.
		common.Lazy base;
		try {
			base = this.getBase();
		} catch (final common.exceptions.MissingDefinitionException e) {
			// Only a missing base equation is caught; any other failure while fetching the base
			// propagates.
			base = null;
		}
		ConsCell rhs = base == null ? ConsCell.nil : (ConsCell)common.Util.demand(base.eval(context));
		// Example: base [a] with pieces [b] and [c] gives [a, b, c]; no base and no pieces gives
		// the empty list.
		for (int i = 0; i < this.getPieces().size(); i++) {
			// Pieces follow the base in the order they were contributed.
			rhs = AppendCell.append(rhs, this.getPieces().get(i).eval(context));
		}
		return rhs;
	}
}
