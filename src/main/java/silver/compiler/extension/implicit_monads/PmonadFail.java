/*
 * Builds the syntax for a call to silver:core:fail whose single argument is a string literal
 * naming a source location. invoke decorates a node holding that location and passes
 * buildApplication a qualified-name reference, a one-element argument list and the location. Every
 * node built takes that location except the string token, which gets bogusLoc. Errors during
 * construction are rethrown as a TraceException naming the function.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Thunk.Evaluable;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TString_t;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NLocation;
import silver.core.PbogusLoc;
import silver.core.Pcons;

public final class PmonadFail extends FunctionNode {
	// Skip attribute getters, there are no attributes
	public static final int i_l = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadFail;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Only one child exists, so every child table has a single slot, sized by Location's attribute
	 * counts.
	 */
	@SuppressWarnings("unchecked")
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static { childInheritedAttributes[0] = new Lazy[NLocation.num_inh_attrs]; }
	@SuppressWarnings("unchecked")
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	static { childTransInheritedAttributes[0] = new Lazy[NLocation.num_syn_attrs][]; }
	@SuppressWarnings("unchecked")
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	static { childTransDecSites[0] = new Lazy[NLocation.num_syn_attrs]; }
	@SuppressWarnings("unchecked")
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	@SuppressWarnings("unchecked")
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	@SuppressWarnings("unchecked")
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Holds a single entry, for the single child.
	 */
	public static final int[] childInhContextTypeVars = new int[] {
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either a thunk or the forced Location. getChild_l demands it and stores the result
	 * back.
	 */
	private Object child_l;
	public PmonadFail(final Object c_l) {
		super();
		this.child_l = c_l;
	}
	@SuppressWarnings("unchecked")
	public final NLocation getChild_l() {
		NLocation undecChild = (NLocation) Util.demand(this.child_l);
		child_l = undecChild;
		return undecChild;
	}
	/**
	 * Forces the location. Any index other than 0 returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i_l:
			return getChild_l();
		default:
			return null;
		}
	}
	/**
	 * Returns the stored value without forcing it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_l:
			return child_l;
		default:
			return null;
		}
	}
	/**
	 * Returns null for every index.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	public Lazy[][] getLocalTransInheritedAttributes(int key) {
		return localTransInheritedAttributes[key];
	}
	public Lazy[][] getChildTransInheritedAttributes(int key) {
		return childTransInheritedAttributes[key];
	}
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:implicit_monads:monadFail";
	}
	/**
	 * Each use of the location goes through childDecoratedLazy plus transformUndecorate, which
	 * yields the plain Location lazily instead of forcing it here.
	 */
	public static NExpr invoke(final OriginContext context, final Object c_l) {
		try {
			final DecoratedNode context0 = new PmonadFail(c_l).decorate(context);

			// Arguments to buildApplication, in order: the function expression, the argument list
			// and the location.
			return PbuildApplication.invoke(context, new Thunk<Object>(new Evaluable<Object>() {
				public final Object eval() {
					return new PbaseExpr(false, new Thunk<Object>(new Evaluable<Object>() {
						public final Object eval() {
							return new PqNameId(false, new Thunk<Object>(new Evaluable<Object>() {
								public final Object eval() {
									// The name text is the fully qualified silver:core:fail, so
									// the reference does not depend on what is in scope at the
									// call site.
									return Pname.invoke(context, new StringCatter("silver:core:fail"), Thunk.transformUndecorate(context0.childDecoratedLazy(i_l)));
								}
							}), Thunk.transformUndecorate(context0.childDecoratedLazy(i_l)));
						}
					}), Thunk.transformUndecorate(context0.childDecoratedLazy(i_l)));
				}
			}), new Thunk<Object>(new Evaluable<Object>() {
				public final Object eval() {
					// Builds a one-element list: the string literal consed onto nil.
					return Pcons.invoke(context, new Thunk<Object>(new Evaluable<Object>() {
						public final Object eval() {
							return new PstringConst(false, new Thunk<Object>(new Evaluable<Object>() {
								public final Object eval() {
									// The token text gets a double quote at each end, as a literal
									// written in source would. For example, a location that
									// unparses to U gives the text "Automatically-inserted fail at
									// U" with the surrounding quotes included.
									return new TString_t((StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(context, new Object[] {new StringCatter("\"Automatically-inserted fail at "),new Thunk<Object>(new Evaluable<Object>() {
										public final Object eval() {
											// unparse is the synthesized attribute from
											// silver:langutil on the decorated location, read
											// lazily and appended before the closing quote.
											return new Isilver_core_Semigroup_String().getMember_append().invoke(context, new Object[] {context0.childDecoratedSynthesizedLazy(i_l, silver.langutil.Init.silver_langutil_unparse__ON__silver_core_Location),new StringCatter("\"")}, null);
										}
									})}, null), PbogusLoc.invoke(context));
								}
							}), Thunk.transformUndecorate(context0.childDecoratedLazy(i_l)));
						}
					}), ConsCell.nil);
				}
			}), Thunk.transformUndecorate(context0.childDecoratedLazy(i_l)));
		} catch (Throwable t) {
			// Wraps any Throwable so the trace names this function.
			throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadFail", t);
		}

	}
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		public Factory() {}
		/**
		 * anys[0] is the location child.
		 */
		public final NExpr invoke(final OriginContext origin, final Object[] anys, final Object[] namedNotApplicable) {
			return PmonadFail.invoke(origin, anys[0]);
		}
		/**
		 * Builds the function type Location -> Expr.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:monadFail";
		}
	}
}
