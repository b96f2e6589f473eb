package silver.compiler.extension.doc.core;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.OriginContext;

/**
 * Collection attribute docErrors: a list of documentation messages made of the base value followed by every
 * contributed piece, joined with ++.
 */
public class CAdocErrors extends CollectionAttribute {
	/**
	 * i is this attribute's slot number, the same number that indexes it in a production's
	 * synthesized attributes.
	 */
	public CAdocErrors(final int i) { super(i); }
	
	@SuppressWarnings("unchecked")
	public Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// A production that only contributes pieces (errors <- ...) has no base equation; its
		// errors then start from the empty list. Only the missing base is caught here, never an
		// error raised while the base itself is evaluated.
		common.Lazy base;
		try {
			base = this.getBase();
		} catch (final common.exceptions.MissingDefinitionException e) {
			base = null;
		}
		// The base list is demanded here, before any piece is appended, so reading docErrors
		// always evaluates the base equation when there is one.
		ConsCell rhs = base == null ? ConsCell.nil : (ConsCell)common.Util.demand(base.eval(context));
		for (int i = 0; i < this.getPieces().size(); i++) {
			// Each piece is appended after what came before, so the result lists the base first,
			// then the pieces in the order they were contributed. A piece may come back still
			// lazy; append forces it only when the list is walked that far.
			rhs = AppendCell.append(rhs, this.getPieces().get(i).eval(context));
		}
		return rhs;
	}
}
