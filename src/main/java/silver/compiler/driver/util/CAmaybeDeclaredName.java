package silver.compiler.driver.util;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.OriginContext;

import silver.core.NMaybe;
import silver.core.Pnothing;
import silver.core.PorElse;

/**
 * Collection attribute silver:compiler:driver:util:maybeDeclaredName, combined with orElse: the base when it is
 * a just, otherwise the first contributed piece that is. A production that only contributes
 * pieces has no base; it then starts from nothing.
 */
public class CAmaybeDeclaredName extends CollectionAttribute {
	public CAmaybeDeclaredName(final int i) { super(i); }

	@Override
	public Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		NMaybe result = this.getBase() == null ? new Pnothing(false) : (NMaybe) common.Util.demand(this.getBase().eval(context));
		for (int i = 0; i < this.getPieces().size(); i++) {
			// The fold runs in contribution order, so the earliest just wins. For example,
			// nothing, then just x, then just y gives just x.
			result = PorElse.invoke(originCtx, result, this.getPieces().get(i).eval(context));
		}
		return result;
	}
}
