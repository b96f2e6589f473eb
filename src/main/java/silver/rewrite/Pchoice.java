/*
 * Represents a two-child Strategy node, with children s1 and s2, that does not forward and instead
 * defines its own equations in initProductionAttributeDefinitions. Those equations fill the shared
 * static tables. pp joins the children's printed forms as (s1 <+ s2), the term this node inherits
 * is handed to both children, and result combines the two children's results through PorElse.
 * Children are stored lazily and forced on first access by getChild_s1 or getChild_s2, which cache
 * the forced node. Factory and Prodleton build instances from a positional children array or from
 * a checked AST.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PorElse;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class Pchoice extends NStrategy {
	public static final int i_s1 = 0;
	public static final int i_s2 = 1;
	public static final String[] childTypes = new String[] {"silver:rewrite:Strategy", "silver:rewrite:Strategy"};

/**
 * The local attribute count comes from Init, and every local table below is sized by it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_choice;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * Rows are indexed by child, 0 for s1 and 1 for s2, and the static block allocates both.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
static {
// Both rows must exist before initProductionAttributeDefinitions writes the term equations into
// childInheritedAttributes[i_s1] and childInheritedAttributes[i_s2], or those writes throw
// NullPointerException.
childInheritedAttributes[0] = new Lazy[num_inh_attrs];
childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
childTransDecSites[0] = new Lazy[num_syn_attrs];
childInheritedAttributes[1] = new Lazy[num_inh_attrs];
childTransInheritedAttributes[1] = new Lazy[num_syn_attrs][];
childTransDecSites[1] = new Lazy[num_syn_attrs];
}
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * There is one -1 entry per child, in the order s1, s2.
 */
public static final int[] childInhContextTypeVars = new int[] {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds the value as constructed until its getter forces it, then the forced
	 * NStrategy.
	 */
	private Object s1;
	private Object s2;

	public Pchoice(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s1, final Object s2) {
		super(isUniqueInvocation);
		this.s1 = s1;
		this.s2 = s2;
	}
	public Pchoice(final NOriginInfo origin, final Object s1, final Object s2) {
		this(origin, false, s1, s2);
	}
	public Pchoice(final boolean isUniqueInvocation, final Object s1, final Object s2) {
		this(null, isUniqueInvocation, s1, s2);
	}
	public Pchoice(final Object s1, final Object s2) {
		this(null, s1, s2);
	}
// Child access.
	public final NStrategy getChild_s1() {
		// Forces s1 and caches the node back in the field; s2 is stored separately and is not
		// forced here.
		final NStrategy result = (NStrategy) Util.demand(s1);
		s1 = result;
		return result;
	}
	/**
	 * Same demand-and-cache step for s2, so the two children are forced independently and only
	 * when asked for.
	 */
	public final NStrategy getChild_s2() {
		final NStrategy result = (NStrategy) Util.demand(s2);
		s2 = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		switch (i) {
			case i_s1: return getChild_s1();
			case i_s2: return getChild_s2();
			// Only indices 0 and 1 are children, and any other index gives null.
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			// Returns the raw stored values, which may still be unforced.
			case i_s1: return s1;
			case i_s2: return s2;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
			// Neither child has a decoration site, so every index returns null.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

@Override
public Lazy getSynthesized(final int i) {
return synthesizedAttributes[i];
}
@Override
public Lazy[] getLocalInheritedAttributes(final int i) {
return localInheritedAttributes[i];
}
@Override
public Lazy[] getChildInheritedAttributes(final int i) {
return childInheritedAttributes[i];
}
@Override
public Lazy[][] getLocalTransInheritedAttributes(final int i) {
return localTransInheritedAttributes[i];
}
@Override
public Lazy[][] getChildTransInheritedAttributes(final int i) {
return childTransInheritedAttributes[i];
}
@Override
public Lazy[] getLocalTransDecSites(final int i) {
return localTransDecSites[i];
}
@Override
public Lazy[] getChildTransDecSites(final int i) {
return childTransDecSites[i];
}

	static void initProductionAttributeDefinitions() {
	// The pp equation is a tree of lazy Pcat nodes: cat(cat(text "(", pp(s1)), cat(cat(text " <+
	// ", pp(s2)), text ")")). Reading the leaves left to right gives "(", pp(s1), " <+ ", pp(s2),
	// ")". If s1 prints as a and s2 as b, the document reads (a <+ b).
	synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] =
	new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new Ptext(false, new StringCatter("("));
						}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Each child's pp is passed as its lazy synthesized value and turned
							// into a Document through the Show instance's pp member, with a fresh
							// OriginContext for this node.
							return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(
							new OriginContext(context.getNode(), null),
							new Object[]{context.childDecoratedSynthesizedLazy(i_s1, Init.silver_langutil_pp__ON__silver_rewrite_Strategy)}
							, null);
						}
					}));
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new Pcat(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new Ptext(false, new StringCatter(" <+ "));
								}
							}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(
									new OriginContext(context.getNode(), null),
									new Object[]{context.childDecoratedSynthesizedLazy(i_s2, Init.silver_langutil_pp__ON__silver_rewrite_Strategy)}
									, null);
								}
							}));
						}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new Ptext(false, new StringCatter(")"));
						}
					}));
				}
			}));

		}
	};

	// Child s1 receives the term this node inherited, read from context and passed through
	// attrAccessCopy on a fresh OriginContext.
	childInheritedAttributes[i_s1][Init.silver_rewrite_term__ON__silver_rewrite_Strategy] =
	new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new OriginContext(context.getNode(), null).attrAccessCopy(
			(NAST) context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));

		}
	};

	// The same equation for s2, so both children are given the term this node inherited.
	childInheritedAttributes[i_s2][Init.silver_rewrite_term__ON__silver_rewrite_Strategy] =
	new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new OriginContext(context.getNode(), null).attrAccessCopy(
			(NAST) context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));

		}
	};

	// result is PorElse over both children's lazy result values, with s1 first; because they are
	// passed lazily, s2's result is computed only if PorElse demands it.
	synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] =
	new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return PorElse.invoke(
			new OriginContext(context.getNode(), null),
			context.childDecoratedSynthesizedLazy(i_s1, Init.silver_rewrite_result__ON__silver_rewrite_Strategy)
			,
			context.childDecoratedSynthesizedLazy(i_s2, Init.silver_rewrite_result__ON__silver_rewrite_Strategy)
			);

		}
	};

	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from both children's undecorated forms, keeping their order.
		return new Pchoice(context.childUndecoratedLazy(i_s1), context.childUndecoratedLazy(i_s2));
	}

// Forward accessing
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so reaching this method means a caller asked for a forward
		// anyway; it fails with an internal error instead of building one.
		throw new SilverInternalError("Production silver:rewrite:choice erroneously claimed to forward");
	}
	/**
	 * Returns whatever is in the table; nothing in this class fills it, since this production does
	 * not forward.
	 */
	@Override
	public Lazy getForwardInheritedAttributes(final int inhNum) {
		return forwardInheritedAttributes[inhNum];
	}

public Lazy getLocal(final int i) {
return localAttributes[i];
}
public Lazy getLocalDecSite(final int i) {
return localDecSites[i];
}
public boolean getLocalIsForward(final int i) {
return localIsForward[i];
}

public final int getNumberOfLocalAttrs() { return num_local_attrs; }

public final String getNameOfLocalAttr(final int i) {
return occurs_local[i];
}

	@Override
	public String getName() {
		return "silver:rewrite:choice";
	}

	@Override
	public final TypeRep getType() {
		try {
			// s1 is forced and checked before s2; if s1 fails, the exception propagates and s2 is
			// never forced or checked.
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:rewrite:choice'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			// A failure while typing s2 is reported under child s2, separately from s1.
			throw new TraceException("While constructing type of child 's2' of production 'silver:rewrite:choice'", e);
		}
		return new BaseTypeRep("silver:rewrite:Strategy");
	}

	public static final class Factory extends NodeFactory<NStrategy> {
		@Override
		public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are taken by position: children[0] becomes s1 and children[1] becomes s2;
			// the origin context and annotations are ignored.
			return new Pchoice(children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// An arity-2 function type is applied in turn to the s1 type, the s2 type and the
			// result type, all of them Strategy.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy"));
		}

		@Override
		public final String toString() {
			return "silver:rewrite:choice";
		}
	}

	/**
	 * A shared Factory instance that builds nodes from positional children only.
	 */
	public static final NodeFactory<NStrategy> factory = new Factory();

	public static final class Prodleton extends RTTIManager.Prodleton<Pchoice> {
		public Prodleton() {}

		@Override
		public Pchoice reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
			// The result type is checked before any child is reified.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:choice AST.");
			}

			// Exactly two child ASTs are accepted; for example, three fail with "expected 2
			// child(ren), but got 3."
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:rewrite:choice expected 2 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[] {};
			// The expected annotation list is empty, so any annotation is an error.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError(
					"Production silver:rewrite:choice expected " + Util.namesToString(expectedAnnotationNames, "no") +
					" annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."
				);
			}

			Object s1 = null;
			Object s2 = null;
			try {
				// s1 is reified before s2, so a failure in childASTs[0] stops before childASTs[1]
				// is looked at.
				s1 = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
			} catch (final SilverException e) {
				// The trace names child s1, the total of 2 children and index 0; the s2 branch
				// below uses index 1.
				throw new ChildReifyTraceException("silver:rewrite:choice", "s1", 2, 0, e);
			}
			try {
				s2 = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:choice", "s2", 2, 1, e);
			}

			return new Pchoice(s1, s2);
		}

		@Override
		public Pchoice constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Children are read in declaration order, and annos is not read.
			final Object s1 = children[counter];
			counter++;
			final Object s2 = children[counter];
			counter++;
			counter = 0;
			
			return new Pchoice(s1, s2);
		}

		@Override
		public String getName() {
			return "silver:rewrite:choice";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
			return NStrategy.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text with children s1 and s2 in order.
			return "top::Strategy ::= s1::Strategy s2::Strategy ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	/**
	 * One Prodleton shared by all instances and returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<Pchoice> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<Pchoice> getProdleton() {
		return prodleton;
	}
}
