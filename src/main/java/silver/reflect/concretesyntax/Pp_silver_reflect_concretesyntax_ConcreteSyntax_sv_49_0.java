/*
 * Defines the AST_c production built from a QName_t token followed by '(' and ')' tokens, with one
 * location annotation. Children are held as plain Objects that may still be unevaluated; the typed
 * getters force each one and cache the value, while getChildLazy hands back whatever is stored.
 * The static attribute tables are shared by every instance and filled by
 * initProductionAttributeDefinitions, which must run before any attribute is looked up: unparse
 * yields the name lexeme plus "()", ast builds a nonterminal AST with empty child and annotation
 * lists, and errors contributes an empty base. Prodleton rebuilds an instance from a reflected AST
 * after checking its type, child count and annotation names, while Factory builds one positionally
 * from arrays.
 */
package silver.reflect.concretesyntax;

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

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 extends NAST_c {
	/**
	 * Child positions: prodName is 0, '(' (_G_1) is 1 and ')' (_G_0) is 2. getChild, childAsIs and
	 * the childASTs order in reify all use this numbering.
	 */
	public static final int i_prodName = 0;
	public static final int i__G_1 = 1;
	public static final int i__G_0 = 2;
	/**
	 * One entry per child, each null here.
	 */
	public static final String[] childTypes = {null, null, null};
	/**
	 * Every per-local table below is sized from this count, so any index passed to getLocal and
	 * the related getters must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0;
	public static final String[] occurs_local = new String [num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Child tables have one slot per child, 3 in all, indexed by the constants above.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	/**
	 * Holds -1 for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * num_inh_attrs and num_syn_attrs are not declared in this class, so they come from the NAST_c
	 * supertype; these arrays are shared by every instance of the production.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	
	/**
	 * Typed Object so that a child can hold either an unevaluated value or a finished token; the
	 * getters overwrite it with the forced value.
	 */
	private Object child_prodName;
	private Object child__G_1;
	private Object child__G_0;
	
	/**
	 * Default constructor for 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0' taking all 3 children as Object
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prodName, final Object c__G_1, final Object c__G_0, final Object a_silver_core_location) {
		// The location annotation goes to the superclass together with the uniqueness flag; the
		// children are kept unforced.
		super(isUniqueInvocation, a_silver_core_location);
		
		this.child_prodName = c_prodName;
		this.child__G_1 = c__G_1;
		this.child__G_0 = c__G_0;
	}
	/**
	 * Convenience overload that marks the invocation as not unique.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0(final NOriginInfo origin, final Object c_prodName, final Object c__G_1, final Object c__G_0, final Object a_silver_core_location) {
		this(origin, false,
			c_prodName, c__G_1, c__G_0, 
			a_silver_core_location);
	}
	/**
	 * Convenience overload that passes a null origin.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0(final boolean isUniqueInvocation, final Object c_prodName, final Object c__G_1, final Object c__G_0, final Object a_silver_core_location) {
		this(null, isUniqueInvocation,
			c_prodName, c__G_1, c__G_0, 
			a_silver_core_location);
	}
	/**
	 * Shortest overload; it chains through the one above, so origin ends up null and
	 * isUniqueInvocation ends up false.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0(final Object c_prodName, final Object c__G_1, final Object c__G_0, final Object a_silver_core_location) {
		this(null,
			c_prodName, c__G_1, c__G_0, 
			a_silver_core_location);
	}
	
	/**
	 * Construct a part of the AST for symbol prodName
	 * @return child as a QName_t
	 */
	public final TQName_t getChild_prodName() {
		// Util.demand forces a lazy child. Writing the result back means later calls skip the
		// forcing step. A child of the wrong type fails here with a ClassCastException.
		TQName_t undecCh = (TQName_t) Util.demand(child_prodName);
		child_prodName = undecCh;
		return undecCh;
	}
	
	/**
	 * Construct a part of the AST for symbol '('
	 * @return child as a LParen_t
	 */
	public final TLParen_t getChild__G_1() {
		// Same force-and-cache pattern as getChild_prodName, for the '(' token.
		TLParen_t undecCh = (TLParen_t) Util.demand(child__G_1);
		child__G_1 = undecCh;
		return undecCh;
	}
	
	/**
	 * Construct a part of the AST for symbol ')'
	 * @return child as a RParen_t
	 */
	public final TRParen_t getChild__G_0() {
		// Same force-and-cache pattern, for the ')' token.
		TRParen_t undecCh = (TRParen_t) Util.demand(child__G_0);
		child__G_0 = undecCh;
		return undecCh;
	}
	
	@Override
	public Object getChild(final int index) {
		// Forces the child through its typed getter. An index outside 0 to 2 yields null rather
		// than an exception.
		switch(index) {
		case 0: return getChild_prodName();
		case 1: return getChild__G_1();
		case 2: return getChild__G_0();
		default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child without forcing it, so the result may still be unevaluated if
		// no getter has run yet.
		switch(index) {
		case 0: return child_prodName;
		case 1: return child__G_1;
		case 2: return child__G_0;
		default: return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int index) {
		// The switch has only a default branch, so every index returns null.
		switch(index) {
		default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	@Override
	public Lazy getSynthesized(final int index) {
		// Reads the shared table. initProductionAttributeDefinitions fills the unparse, ast and
		// errors slots.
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
		// The node is already undecorated, so it returns itself.
		return this;
	}
	
	@Override
	public boolean hasForward() {
		// Returns false, so the runtime should never call evalForward, which only throws.
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 erroneously claimed to forward");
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
	public Lazy getLocalDecSite(int key) {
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
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0";
	}
	
	/**
	 * Forces each child, checks that its runtime type unifies with the declared token type, and
	 * wraps any failure in a TraceException naming the child. This forcing also caches the
	 * children as a side effect.
	 */
	@Override
	public final TypeRep getType() {
		{ // silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0.prodName
			TypeRep sub_prodName;
			try {
				sub_prodName = Reflection.getType(this.getChild_prodName()) ;
			} catch(SilverException e) {
				throw new TraceException("While constructing type of child 'prodName' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0'", e);
			}
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), sub_prodName))
					throw new SilverInternalError("Unification failed.");
			} catch(SilverException e) {
				throw new TraceException("While constructing type of child 'prodName' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0'", e);
			}
		}
		{ // silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0.'('
			TypeRep sub__G_1;
			try {
				sub__G_1 = Reflection.getType(this.getChild__G_1()) ;
			} catch(SilverException e) {
				throw new TraceException("While constructing type of child '_G_1' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0'", e);
			}
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), sub__G_1))
					throw new SilverInternalError("Unification failed.");
			} catch(SilverException e) {
				throw new TraceException("While constructing type of child '_G_1' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0'", e);
			}
		}
		{ // silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0.')'
			TypeRep sub__G_0;
			try {
				sub__G_0 = Reflection.getType(this.getChild__G_0()) ;
			} catch(SilverException e) {
				throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0'", e);
			}
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), sub__G_0))
					throw new SilverInternalError("Unification failed.");
			} catch(SilverException e) {
				throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0'", e);
			}
		}
		// The result is fixed at AST_c. The three checks above only validate the children and add
		// nothing to the returned type.
		final TypeRep finalType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
		
		return finalType;
	}
	/**
	 * Initializes all attributes which are defined on this production.
	 */
	static void initProductionAttributeDefinitions() {
		// Synthesized attribute 'silver:langutil:unparse' defined on production for nonterminal 'silver:reflect:concretesyntax:AST_c'
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				return
					new StringCatter(((TQName_t)context.childAsIs(i_prodName)).lexeme, new StringCatter("()"));
			}
		};
		// Synthesized attribute 'silver:langutil:ast' defined on production for nonterminal 'silver:reflect:concretesyntax:AST_c'
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				// Builds a nonterminal AST labelled with the name lexeme. Its child list and
				// named-annotation list are thunks that build empty lists only when demanded, each
				// with a fresh construction origin pointing at this node.
				return
					new PnonterminalAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, ((TQName_t)context.childAsIs(i_prodName)).lexeme, new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new PnilAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
						}
					}), new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new PnilNamedAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
						}
					}));
			}
		};
		// Collection attribute 'silver:langutil:errors' defined on production for nonterminal 'silver:reflect:concretesyntax:AST_c'
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null)
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				
				return
					ConsCell.nil;
			}
		});
	}
	/**
	 * Single shared instance used for reflection; getProdleton returns it.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0> prodleton = new Prodleton();
	
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0> {
		public Prodleton() { }
		
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This length check only runs when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
	
			int ia_silver_core_location = 0;
	
			// assert that the new type we're unifying is the same
			final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
			// The requested result type must unify with AST_c. For example, a request for any
			// other nonterminal fails here with a SilverError naming both types.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 AST.");
	
			// Exactly three child ASTs are required: the name, '(' and ')'.
			if(childASTs.length != 3)
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 expected 3 child(ren), but got " + childASTs.length + ".");
	
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// The annotation names must match exactly, in count and order. For example, an empty
			// array fails, and so does one with an extra name.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	
			// Extract children.
	
			Object c_prodName = null;
			try {
				// Each child is reified against its expected token type. A failure is rethrown
				// with the production name, the child name, the total of 3 children and the
				// child's index.
				c_prodName = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0", "prodName", 3, 0, e);
			}
	
			Object c__G_1 = null;
			try {
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0", "_G_1", 3, 1, e);
			}
	
			Object c__G_0 = null;
			try {
				c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0", "_G_0", 3, 2, e);
			}
	
			Object a_silver_core_location = null;
			try {
				// Index 0 corresponds to the single expected annotation name checked above.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0", "silver:core:location", e);
			}
	
	
			// Uses the shortest constructor, so the rebuilt node has a null origin and is not a
			// unique invocation.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0(c_prodName, c__G_1, c__G_0, a_silver_core_location);
		}
		
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 constructDirect(final Object[] children, final Object[] annos) {
			// Reads the children in declared order. The counter is then reset to 0 for the
			// annotations. Neither array's length is checked, so a short array throws
			// ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object c_prodName = children[counter];
			counter++;
			final Object c__G_1 = children[counter];
			counter++;
			final Object c__G_0 = children[counter];
			counter++;
			
			
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			
			
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0(
				c_prodName, c__G_1, c__G_0,
				a_silver_core_location);
		}
		
		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
			return NAST_c.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// Human-readable signature of the production, used when printing its type.
			return " => top::AST_c ::= prodName::QName_t \'(\' \')\' ";
		}
		
		@Override
		public int getChildCount() {
			return 3;
		}
		
		@Override
		public int getAnnoCount() {
			// The location annotation is the only one.
			return 1;
		}
		
		public String[] getOccursInh() {
			// occurs_inh is not declared here, so it is inherited from the NAST_c side.
			return occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			// Returns the shared static array itself, so changes made through it affect every
			// instance.
			return childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			// Also returns the shared static table directly.
			return childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0> getProdleton() {
		return prodleton;
	}
	
	public static final NodeFactory<NAST_c> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NAST_c> {
		public Factory() {}
	
		@Override
		public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Maps children 0 to 2 and annotation 0 straight to the constructor, with the same
			// ordering as constructDirect.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0(children[0], children[1], children[2], annotations[0]);
		}
	
		@Override
		public final AppTypeRep getType() {
			// Curried function type with 3 positional children and a named location annotation. It
			// is applied in turn to QName_t, LParen_t, RParen_t and Location, and produces AST_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String [] {"location"}), new BaseTypeRep("silver:reflect:concretesyntax:QName_t")), new BaseTypeRep("silver:reflect:concretesyntax:LParen_t")), new BaseTypeRep("silver:reflect:concretesyntax:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c")); 
		}
	
		@Override
		public final String toString() {
			// Returns the full production name, the same string that getName reports.
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0";
		}
	}
}
