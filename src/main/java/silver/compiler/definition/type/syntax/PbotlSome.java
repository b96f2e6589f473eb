/*
 * Represents a bracketed optional type list that is present: one BracketedTypeExprs child plus a
 * location annotation. Each of the five synthesized attributes defined here is read straight from
 * the same-named attribute on the decorated child. The initialEnv and appArgKinds this node
 * inherits are passed down to the child unchanged. All equations live in static tables indexed by
 * Init constants and shared by every instance, and initProductionAttributeDefinitions fills them.
 * Prodleton rebuilds a node from an AST with type, arity and annotation checks, and Factory builds
 * one from plain child and annotation arrays.
 */
package silver.compiler.definition.type.syntax;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PbotlSome extends NBracketedOptTypeExprs {

	/**
	 * Index of the single child btl, used by getChild, evalUndecorate, the attribute equations and
	 * reify.
	 */
	public static final int i_btl = 0;
	/**
	 * One entry per child in child order, handed out by Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:type:syntax:BracketedTypeExprs"};

	/**
	 * Size of every local-attribute table below, each of which is indexed by local key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_botlSome;
	public static final String [] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are indexed by attribute number and shared by all instances; a slot left null
	 * has no equation in this production.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Outer index is the child number, so only index 0 exists; the inner array is filled in the
	 * static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	/**
	 * Per child, one slot per synthesized attribute of the child's nonterminal, sized in the
	 * static block.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * Must hold exactly one entry per child, in child order.
	 */
	public static final int[] childInhContextTypeVars = {
		-1	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Inner arrays take their sizes from the child's nonterminal, so
		// initProductionAttributeDefinitions can store equations at BracketedTypeExprs attribute
		// indexes; this block runs at class load, before that method can run.
		childInheritedAttributes[0] = new Lazy[NBracketedTypeExprs.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NBracketedTypeExprs.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NBracketedTypeExprs.num_syn_attrs];
	}

	/**
	 * Holds either an unforced value or, after getChild_btl has run, the demanded node itself.
	 */
	private Object child_btl;

	public PbotlSome(final NOriginInfo origin, final boolean isUniqueInvocation, final Object btl, final Object anno_silver_core_location) {
		// The origin argument is not passed on or stored here; only the uniqueness flag and
		// location reach the superclass.
		super(isUniqueInvocation, anno_silver_core_location);
		this.child_btl = btl;
	}
	public PbotlSome(final NOriginInfo origin, final Object btl, final Object anno_silver_core_location) {
		// Shorter constructors chain here, with isUniqueInvocation defaulting to false and origin
		// to null.
		this(origin, false, btl, anno_silver_core_location);
	}
	public PbotlSome(final boolean isUniqueInvocation, final Object btl, final Object anno_silver_core_location) {
		this(null, isUniqueInvocation, btl, anno_silver_core_location);
	}
	public PbotlSome(final Object btl, final Object anno_silver_core_location) {
		this(null, btl, anno_silver_core_location);
	}

	public final NBracketedTypeExprs getChild_btl() {
		// Util.demand forces the value, and the cast throws ClassCastException if it is not a
		// BracketedTypeExprs node.
		final NBracketedTypeExprs child = (NBracketedTypeExprs) Util.demand(child_btl);
		// Storing the forced node back means later calls skip re-evaluation.
		child_btl = child;
		return child;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_btl();
			// Any index other than 0 returns null rather than throwing.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored value as is, possibly still unforced, unlike getChild.
			case 0: return this.child_btl;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
		switch(index) {

			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Null for an attribute without an equation here; an index outside the table throws
		// ArrayIndexOutOfBoundsException.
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
		// Rebuilds from the child's undecorated value and keeps the location; the two-argument
		// constructor leaves origin null and the uniqueness flag false.
		return new PbotlSome(context.childUndecoratedLazy(i_btl)/* Lazy child */, anno_silver_core_location);
	}

	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward.
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:botlSome erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:botlSome";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Forces btl and unifies its runtime type with BracketedTypeExprs; a failed
			// unification or any SilverException along the way is wrapped in a TraceException
			// naming the child.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), Reflection.getType(this.getChild_btl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException s) {
			throw new TraceException("While constructing type of child 'btl' of production 'silver:compiler:definition:type:syntax:botlSome'", s);
		}
		// The result type is fixed and does not depend on the child.
		return new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs");
	}

	// constructor of globally-shared attributes
	static void initProductionAttributeDefinitions() {
		// Runs once to fill the static tables; each equation receives the decorated node for the
		// instance being evaluated.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Decorates btl in this node's context and returns its unparse unchanged, so this
				// node unparses exactly as its child does.
				return context.childDecorated(i_btl).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The types list comes straight from the child, so it has the same elements in the
				// same order.
				return context.childDecorated(i_btl).synthesized(Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_btl).synthesized(Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_btl).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_btl).synthesized(Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
			}
		};
		// Equation for the child's initialEnv, reading this node's own inherited initialEnv so the
		// child sees the same environment.
		childInheritedAttributes[0][Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
		// Likewise hands this node's inherited appArgKinds down to the child.
		childInheritedAttributes[0][Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PbotlSome> {

		@Override
		public PbotlSome reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when assertions are enabled; names and ASTs are paired by index.
			assert(annotationNames.length == annotationASTs.length);

			// The location annotation is the only one allowed, so its AST sits at index 0.
			final int locationIndex = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs");
			// A request for any type that does not unify with BracketedOptTypeExprs fails here
			// before children are examined.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:botlSome AST.");
			}

			// Exactly one child AST is accepted; 0 or 2 children raise a SilverError.
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:type:syntax:botlSome expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals needs the same names in the same order, so an empty annotation list or
			// an extra annotation is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:type:syntax:botlSome expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object btl = null;
			Object anno_silver_core_location = null;

			try {
				final NAST tmpAST = childASTs[i_btl];
				// The child is reified against BracketedTypeExprs; a failure is rethrown naming
				// the production, child btl, a child count of 1 and index 0.
				btl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), tmpAST);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:botlSome","btl", 1, 0, e);
			}

			try {
				final NAST annoAST = annotationASTs[locationIndex];
				// The annotation is reified as a Location; errors name the location annotation
				// instead of a child.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoAST);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:botlSome", "silver:core:location", e);
			}

			// Built through the two-argument constructor, so origin is null and isUniqueInvocation
			// false.
			return new PbotlSome(btl, anno_silver_core_location);
		}

		/* Return a new PbotlSome, without wrapping in a decorator. */
		@Override
		public PbotlSome constructDirect(final Object[] children, final Object[] annos) {
			// Reads children[0] as btl; extra entries in either array are ignored.
			int counter = 0;
			final Object btl = children[counter];
			counter++;

			// The counter is reset because annotations are numbered separately from children.
			counter = 0;
			final Object anno_silver_core_location = annos[counter];
			counter++;

			return new PbotlSome(btl, anno_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:botlSome";
		}

		@Override
		public RTTIManager.Nonterminalton<NBracketedOptTypeExprs> getNonterminalton() {
			return NBracketedOptTypeExprs.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::BracketedOptTypeExprs ::= btl::BracketedTypeExprs ";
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
	 * Single instance shared by all PbotlSome nodes and returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PbotlSome> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PbotlSome> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NBracketedOptTypeExprs> factory = new Factory();

	public static final class Factory extends NodeFactory<NBracketedOptTypeExprs> {
		@Override
		public final NBracketedOptTypeExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] becomes btl and annotations[0] the location; originCtx is not passed to
			// the node.
			return new PbotlSome(children[0], annotations[0]);
		} 
		@Override
		public final AppTypeRep getType() {
			// Nests applications around the function type so that the argument types appear in
			// order: the BracketedTypeExprs child, then the Location annotation, then the
			// BracketedOptTypeExprs result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:type:syntax:botlSome"; }
	}

}
