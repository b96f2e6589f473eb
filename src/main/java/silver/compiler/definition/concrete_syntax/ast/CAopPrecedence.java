package silver.compiler.definition.concrete_syntax.ast;

import common.CollectionAttribute;
import common.DecoratedNode;

import silver.core.NMaybe;
import silver.core.Pjust;

/**
 * Collection attribute silver:compiler:definition:concrete_syntax:ast:opPrecedence over Maybe, combined with orElse: the base if it is a just, otherwise
 * the first contributed piece that is a just, otherwise nothing.
 */
public class CAopPrecedence extends CollectionAttribute {
	public CAopPrecedence(final int i) { super(i); }

	@Override
	public Object eval(final DecoratedNode context) {
		NMaybe result = (NMaybe) this.getBase().eval(context);
		// Stops at the first just, and later pieces are never evaluated. If none is a just, the
		// last value evaluated is returned.
		for (int i = 0; i < this.getPieces().size() && !(result instanceof Pjust); i++) {
			result = (NMaybe) this.getPieces().get(i).eval(context);
		}
		return result;
	}
}
