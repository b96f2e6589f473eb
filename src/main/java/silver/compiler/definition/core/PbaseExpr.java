/*
 * Defines the `Expr` production whose single child is a `QName` and which carries a `location`
 * annotation. It gives its meaning mainly by forwarding. `evalForward` looks up the name's value
 * declarations. It then forwards either to an error reference or to whatever node the found
 * declaration's `refDispatcher` builds. `initProductionAttributeDefinitions` fills the static
 * equation tables shared by every instance: `unparse`, the base of the `freeVars` collection, and
 * the `env` passed down to the child. `Prodleton` and `Factory` build instances from a reified AST
 * or from plain child and annotation arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnull;
import silver.util.treeset.PfromList;

/**
 * Attribute equations live in static arrays indexed by the attribute numbers from `Init`, so all
 * instances share them. The only per-instance state here is the child `q`; the location is handed
 * to the `NExpr` constructor.
 */
public final class PbaseExpr extends NExpr {
	/**
	 * Slot of the one child, used as the key into every per-child table below.
	 */
	public static final int i_q = 0;
	public static final String[] childTypes = { "silver:compiler:definition:core:QName" };
	/**
	 * Every local-attribute array below is sized by this count, so a key is valid only below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_baseExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the nonterminal's attribute counts; a slot left null has no equation in this
	 * production.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer length of these per-child tables is 1, one entry per child; the inner arrays are
	 * created in the static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Holds a single entry for the single child `q`.
	 */
	public static final int[] childInhContextTypeVars = {
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated value or the `NQName` itself; `getChild_q` replaces it with the
	 * demanded result.
	 */
	private Object q;
	public static final RTTIManager.Prodleton<PbaseExpr> prodleton = new Prodleton();
	public static final NodeFactory<NExpr> factory = new Factory();
	static {
		// Child tables are sized by `QName`'s counts: inherited attributes by `num_inh_attrs`,
		// translation attributes and their decoration sites by `num_syn_attrs`.
		childInheritedAttributes[i_q] = new Lazy[NQName.num_inh_attrs];
		childTransInheritedAttributes[i_q] = new Lazy[NQName.num_syn_attrs][];
		childTransDecSites[i_q] = new Lazy[NQName.num_syn_attrs];
	}
	/**
	 * Keeps `q` as given, without evaluating it, until a getter asks for it.
	 */
	public PbaseExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object q, final Object location) {
		super(isUniqueInvocation, location);
		this.q = q;
	}
	/**
	 * The shorter constructors default `isUniqueInvocation` to false and `origin` to null.
	 */
	public PbaseExpr(final NOriginInfo origin, final Object q, final Object location) {
		this(origin, false, q, location);
	}
	public PbaseExpr(final boolean isUniqueInvocation, final Object q, final Object location) {
		this(null, isUniqueInvocation, q, location);
	}
	public PbaseExpr(final Object q, final Object location) {
		this(null, q, location);
	}
	/**
	 * The demanded value is written back into `q`, so later calls return the same `NQName` without
	 * demanding again.
	 */
	public final NQName getChild_q() {
		final NQName result = (NQName)Util.demand(this.q);
		this.q = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i_q:
			return this.getChild_q();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_q:
			return this.q;
		default:
			return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the term from the child's undecorated form, taken lazily, and the same location
		// annotation.
		return new PbaseExpr(context.childUndecoratedLazy(i_q), anno_silver_core_location);
	}
	@Override
	public boolean hasForward() {
		// Returning true makes decoration use `evalForward` for any attribute this production has
		// no equation for.
		return true;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		return (Node)((((Boolean)Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
				return ((DecoratedNode)context.childDecorated(PbaseExpr.i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);} }))).booleanValue() ? PerrorReference.factory.invokePartial(new int[] {0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
				return ((DecoratedNode)context.childDecorated(PbaseExpr.i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);} })}).invokeNamedPartial(new int[] {0}, null, null) : ((NodeFactory<?>)((Decorable)((DecoratedNode)context.childDecorated(PbaseExpr.i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo))).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedLazy(PbaseExpr.i_q), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
				return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();} })}, null));
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:compiler:definition:core:baseExpr";
	}
	/**
	 * Forces `q` and checks that its runtime type unifies with `QName`. A mismatch or any
	 * `SilverException` is rethrown as a `TraceException` naming child `q`; the result type is
	 * always `Expr`.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_q()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:baseExpr'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Must run before any instance is decorated, because every table it fills is otherwise read as
	 * null.
	 */
	static void initProductionAttributeDefinitions() {
		// The unparse text is exactly the child's unparse, with nothing added.
		PbaseExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return ((DecoratedNode)context.childDecorated(PbaseExpr.i_q)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
				}
			};
		// `freeVars` is a collection attribute. A `CAfreeVars` is created only when the slot is
		// empty, so an object already in the slot is kept and only its base is set below.
		if(PbaseExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
			PbaseExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] =
				new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		}
		((CollectionAttribute)PbaseExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The base is a string set made from a one-element list holding the child's
				// `name`; for a `q` named `x` it is the set `{x}`.
				return PfromList.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Ord_String(), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
					return Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PbaseExpr.i_q, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ConsCell.nil);} }));
			}
		});
		// The child gets the `Expr`'s `env` unchanged.
		PbaseExpr.childInheritedAttributes[PbaseExpr.i_q][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
			}
		};
	}
	
	/**
	 * Runtime type information for this production, used to rebuild terms from reflected ASTs and
	 * to construct them directly.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PbaseExpr> {
		@Override
		public PbaseExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Rejects, in order: a result type that does not unify with `Expr`, a child count
			// other than 1, and annotation names other than exactly `silver:core:location`. For
			// example, an AST with no annotations fails the third check with "expected
			// silver:core:location annotation(s), but got none".
			assert annotationNames.length == annotationASTs.length;
			
			int locationIndex = 0;
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:baseExpr AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:core:baseExpr expected 1 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = { "silver:core:location" };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:baseExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object q = null;
			Object location = null;
			
			try {
				// A failure to reify the child is wrapped with the production and child names plus
				// the numbers 1 and 0, matching one child at position 0.
				q = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:baseExpr", "q", 1, 0, e);
			}
			
			try {
				// The sole annotation AST is reified as a `Location`, and its failures are wrapped
				// with the annotation's name.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:baseExpr", "silver:core:location", e);
			}
			
			return new PbaseExpr(q, location);
		}
		@Override
		public PbaseExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object q = children[counter];
			counter ++;
			counter = 0;
			Object location = annos[counter];
			counter ++;
			return new PbaseExpr(q, location);
		}
		@Override
		public String getName() {
			return "silver:compiler:definition:core:baseExpr";
		}
		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// The production's signature as text, with the child named `q`.
			return "top::Expr ::= q::QName ";
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return PbaseExpr.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return PbaseExpr.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PbaseExpr.childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<PbaseExpr> getProdleton() {
		return prodleton;
	}

	/**
	 * Builds the production from positional arrays, with `children[0]` as `q` and `annotations[0]`
	 * as the location.
	 */
	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PbaseExpr(children[0], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A function type with one positional parameter and a named `location` parameter,
			// applied in turn to `QName` for `q`, `Location` for the annotation, and `Expr` as the
			// result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:core:baseExpr";
		}
	}
}
