/*
 * Defines a syntax-tree node with one child, a QName_t token, used as a pattern variable when
 * building ASTs. The production has no forward, and all per-production tables are static and
 * shared by every instance. initProductionAttributeDefinitions fills those tables. Three
 * synthesized attributes are defined: unparse yields the token's lexeme, ast wraps a PvarPattern
 * named by that lexeme in a PantiquotePatternAST, and errors reports qualified names. The child is
 * stored lazily and cached after its first demand. Prodleton rebuilds nodes from reflected ASTs
 * with type, arity and annotation checks, while Factory builds them straight from argument arrays.
 */
package silver.compiler.extension.astconstruction;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.Pname;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.core.Alocation;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.core.PindexOf;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.reflect.concretesyntax.NAST_c;
import silver.reflect.concretesyntax.TQName_t;

// top::AST_c ::= n::QName_t 
public final class PvarAST_c extends NAST_c {
	/**
	 * Position of child n, passed to childAsIs by every attribute equation below.
	 */
	public static final int i_n = 0;
	public static final String[] childTypes = {null};
	/**
	 * Count of locals from Init; it sizes every local table that follows.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_astconstruction_varAST_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the superclass's inherited and synthesized attribute numbers; slots stay null
	 * unless initProductionAttributeDefinitions assigns them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child; null means no inherited equations are given for n.
	 */
	public static final Lazy[][] childInheritedAttributes = {null};
	public static final Lazy[][][] childTransInheritedAttributes = {null};
	public static final Lazy[][] childTransDecSites = {null};
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * -1 for the single child, so no context type variable is tied to it.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Holds either an unevaluated value or, after getChild_n, the forced TQName_t.
	 */
	private Object child_n;
	
	/**
	 * The origin argument is not stored; only the uniqueness flag and the location annotation
	 * reach the superclass.
	 */
	public PvarAST_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		
		this.child_n = c_n;
		
	}
	
	/**
	 * The shorter constructors default isUniqueInvocation to false and origin to null.
	 */
	public PvarAST_c(final NOriginInfo origin, final Object c_n, final Object a_silver_core_location) {
		this (origin, false, c_n, a_silver_core_location);
	}
	
	public PvarAST_c(final boolean isUniqueInvocation, final Object c_n, final Object a_silver_core_location) {
		this (null, isUniqueInvocation, c_n, a_silver_core_location);
	}
	
	public PvarAST_c(final Object c_n, final Object a_silver_core_location) {
		this (null, c_n, a_silver_core_location);
	}
	
	public final TQName_t getChild_n() {
		// Forces the child, then overwrites the field so later calls skip evaluation.
		final TQName_t result = (TQName_t) Util.demand(child_n);
		child_n = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: 
			return this.getChild_n();
		default:
			return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: 
			return this.child_n;
		default:
			return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 1;
	}
	
	@Override
	public Lazy getSynthesized(final int index) {
		// A null result means this production gives no equation for that attribute.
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

	/**
	 * With no forward and no locals to strip, undecorating returns the node itself.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so callers should never reach this method.
		throw new SilverInternalError("Production silver:compiler:extension:astconstruction:varAST_c erroneously claimed to forward");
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
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:compiler:extension:astconstruction:varAST_c";
	}
	@Override
	public final TypeRep getType() {
		try {
			// Demands the child and checks that its runtime type unifies with QName_t; any failure
			// is rethrown with the child and production named.
			if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), Reflection.getType(this.getChild_n()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:extension:astconstruction:varAST_c'", e);
		}
	
		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	}
	
	/**
	 * Initializes the production attribute definitions of this class.
	 */
	static void initProductionAttributeDefinitions() {
		
		// unparse is the raw lexeme, so a token spelled x unparses to x.
		synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() { @Override
		
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return ((TQName_t) context.childAsIs(i_n)).lexeme;
				}};
		
		// ast is built from nested thunks, so the name and location are computed only when the
		// pattern is inspected.
		synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() { @Override
		
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return new PantiquotePatternAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new PvarPattern(false, new Thunk(new Thunk.Evaluable() {
								@Override
								public final Object eval() {
									// The name takes both its text and its source location from
									// the token.
									return Pname.invoke(new OriginContext(context.getNode(), null), ((TQName_t) context.childAsIs(i_n)).lexeme, ((TQName_t) context.childAsIs(i_n)).location);
								}
							}), new Thunk(new Thunk.Evaluable() {
								@Override
								public final Object eval() {
									// The pattern's location is the location annotation of the
									// term that was decorated, not the token's own location.
									return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
								}
							}));
						}
					}));
				}};
		
		// The errors entry is created only when absent, so an existing collection keeps its other
		// contributions and only its base is set here.
		if(synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
			synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
		
		((CollectionAttribute) synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() { @Override
		
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// The base compares the position of ':' in the lexeme with -1: for a:b the
					// position is 1, giving a one-element list with the error; for x the position
					// is -1, giving nil.
					return ((Boolean)((new Isilver_core_Eq_Integer().getMember_neq()).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return PindexOf.invoke(new OriginContext(context.getNode(), null), new StringCatter(":"), ((TQName_t) context.childAsIs(i_n)).lexeme);
						}
					}), Integer.valueOf(-1)}, null))) ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, ((TQName_t) context.childAsIs(i_n)).location, new StringCatter("Pattern variable name must be unqualified"));
						}
					}), ConsCell.nil) : ConsCell.nil;
				}});
	}
	/**
	 * Shared instance through which the runtime type manager reaches this production's metadata
	 * and reify.
	 */
	public static final RTTIManager.Prodleton<PvarAST_c> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PvarAST_c> {
		public Prodleton() {}
		@Override
		public PvarAST_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			int ia_silver_core_location = 0;
			
			
			final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
			// The requested result type must unify with AST_c; otherwise reification fails with
			// both types in the message.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:astconstruction:varAST_c AST.");
			}
			
			// Exactly one child AST is accepted.
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:astconstruction:varAST_c expected 1 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Annotation names must equal this one-element array exactly, so a missing or extra
			// annotation is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:astconstruction:varAST_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object c_n = null;
			try {
				// The child is reified as a QName_t, and failures are wrapped with the production,
				// the child name, the arity 1 and index 0.
				c_n = (Object) Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:astconstruction:varAST_c", "n", 1, 0, e);
			}
			
			Object a_silver_core_location = null;
			try {
				// The sole annotation is reified as a Location; it is at index 0 because the name
				// check above passed.
				a_silver_core_location = (Object) Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:astconstruction:varAST_c", "silver:core:location", e);
			}
			
			
			return new PvarAST_c(c_n, a_silver_core_location);
		}
		
		@Override
		public PvarAST_c constructDirect(final Object[] children, final Object[] annos) {
			// Children and annotations are read with one counter, reset between arrays; there is
			// no bounds check, so each array needs at least one entry.
			int counter = 0;
			final Object c_n = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			
			
			return new PvarAST_c(c_n, a_silver_core_location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:astconstruction:varAST_c";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
			// Ties this production to the AST_c nonterminal's runtime metadata.
			return NAST_c.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::AST_c ::= n::QName_t ";
		}
		
		@Override
		public int getChildCount() {
			return 1;
		}
		
		@Override
		public int getAnnoCount() {
			return 1;
		}
		
		/**
		 * occurs_inh comes from the superclass's nonterminal tables.
		 */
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
	
	@Override
	public RTTIManager.Prodleton<PvarAST_c> getProdleton() {
		return prodleton;
	}
	
	public static final NodeFactory<NAST_c> factory = new Factory();
	public static final class Factory extends NodeFactory<NAST_c> {
		public Factory() {}
		@Override
		public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PvarAST_c(children[0], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a function of one positional argument and a named location annotation,
			// applied to QName_t and then Location, giving AST_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:reflect:concretesyntax:QName_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:astconstruction:varAST_c";
		}
	}
}
