/*
 * Decides equality of two Maybe values, using the element Eq dictionary supplied at construction
 * to compare contents. getMember_eq returns a new two-argument function object each time it is
 * called. When invoked, that function decorates both arguments at the shared top-level context and
 * reads isJust from each. Only when both arguments are just does it pass the two fromJust values,
 * as thunks, to the element eq.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

// instance Eq a => Eq Maybe<a>
public class Isilver_core_Eq_silver_core_Maybe_a0 implements CEq {

	/**
	 * Root decoration context used for both arguments; decorate receives null in place of every
	 * inherited-attribute array.
	 */
	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Eq dictionary for the element type, used only when both arguments are just.
	 */
	public final CEq d_silver_core_Eq_a0;
	public Isilver_core_Eq_silver_core_Maybe_a0(CEq d_silver_core_Eq_a0) {
		this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
	}

	// Member eq
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Both arguments are demanded and decorated before any comparison, because isJust
				// must be read on each; eq is therefore strict in both Maybes.
				final DecoratedNode m1 = ((Decorable)Util.demandIndex(args,0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null);
				final DecoratedNode m2 = ((Decorable)Util.demandIndex(args,1)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null);
				final boolean isJust1 = (Boolean)m1.synthesized(Init.silver_core_isJust__ON__silver_core_Maybe);
				final boolean isJust2 = (Boolean)m2.synthesized(Init.silver_core_isJust__ON__silver_core_Maybe);
				// nothing equals only nothing, and just(x) equals just(y) when x equals y under the
				// element Eq; just(x) never equals nothing.
				if (isJust1 != isJust2) {
					return false;
				}
				if (!isJust1) {
					return true;
				}
				// The fromJust reads sit in thunks, so the element eq decides whether to force
				// them; for just(1) and just(2) under a numeric Eq this returns false.
				return (Boolean)Util.<NodeFactory<Boolean>>uncheckedCast(d_silver_core_Eq_a0.getMember_eq()).invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						return originCtx.attrAccessCopyPoly(m1.synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe));
					}
				}
				)), (new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						return originCtx.attrAccessCopyPoly(m2.synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe));
					}
				}
				))}, null);
			}
			public final TypeRep getType() {
				VarTypeRep freshTypeVar_a    = new VarTypeRep();
				// Type (Maybe<a>, Maybe<a>) -> Boolean, with a new type variable for a on every
				// getType call.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
				}
				), new AppTypeRep(new BaseTypeRep( "silver:core:Maybe"), freshTypeVar_a)), new AppTypeRep(new BaseTypeRep( "silver:core:Maybe"), freshTypeVar_a)), new BaseTypeRep( "Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:Eq.sv:83:7";
			}
		}
		;
	}

}
