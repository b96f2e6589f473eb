/*
 * Defines the expression node for the form "Silver_Pattern { ast }", which holds four children: a
 * keyword terminal, an open curly, a pattern and a close curly. Children are stored as possibly
 * lazy values, and the getters demand and cache them on first access. Static arrays shared by all
 * instances hold the attribute equations; initProductionAttributeDefinitions fills in one of them,
 * for unparse. The node forwards: evalForward builds its replacement by passing the node's
 * location, plus the Preflect result of Pnew over the decorated pattern child, to Ptranslate. The
 * nested Prodleton rebuilds nodes from a reflected AST or from plain arrays, and Factory builds
 * them from positional child and annotation arrays.
 */
package silver.compiler.extension.silverconstruction;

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

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.metatranslation.Ptranslate;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnew;
import silver.reflect.util.Preflect;

/**
 * Extends NExpr, so every instance is an Expr; getType checks each child against its expected type
 * and then returns Expr.
 */
public final class PquotePattern extends NExpr {

	/* Synthesized attributes */
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];

	/* Local attributes */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_quotePattern; 
	/**
	 * Names of local attributes, indexed by local key and sized by num_local_attrs;
	 * getNameOfLocalAttr reads from it.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	

	/* Children */
	public static final int i__G_3 = 0;
	/**
	 * Each child field first holds whatever the constructor received, which may be a thunk, and
	 * its getter overwrites it with the demanded value; the index constants give each child's
	 * slot, from 0 for the keyword to 3 for the close curly.
	 */
	private Object child_keyword;
	public static final int i__G_2 = 1;
	private Object child_openCurly;
	public static final int i_ast = 2;
	private Object child_ast;
	public static final int i__G_0 = 3;
	private Object child_closeCurly;

	/**
	 * Only slot 2, the pattern child, names a nonterminal type; the three terminal slots are null.
	 */
	public static final String[] childTypes = {
		null,
		null,
		"silver:compiler:extension:patternmatching:Pattern",
		null
	};
	
	/* Children inherited attributes */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	
	/* Local attributes */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Per-local-key tables, sized like localAttributes and read by getLocalDecSite and
	 * getLocalIsForward.
	 */
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	/* Local inherited attributes */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/* Inh trans attributes */
	public static final Lazy[][] childTransDecSites = new Lazy[4][];

	/**
	 * The translation-attribute tables for children are sized 4, one row per child, so child
	 * indices 0 to 3 select rows directly.
	 */
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];

	/**
	 * -1 is stored for each of the four children.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	

	// Initialize the array holding the inherited attributes for each of the children

	static {

		// Only the pattern child gets an inherited-attribute array, sized so that any Pattern
		// inherited-attribute index fits; the other three rows stay null.
		childInheritedAttributes[i_ast] = new Lazy[NPattern.num_inh_attrs];

	}

	// Initialize the array holding the synthesized attributes for each of the translation children

	static {

		// Indexed by Pattern synthesized-attribute index, with one inner array per translation
		// attribute.
		childTransInheritedAttributes[i_ast] = new Lazy[NPattern.num_syn_attrs][];

	}

	// Initialize the array holding the transDecSites for each of the translation children

	static {

		// Same shape as the row above, one entry per Pattern synthesized-attribute index.
		childTransDecSites[i_ast] = new Lazy[NPattern.num_syn_attrs];

	}


	// Constructor
	public PquotePattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_keyword, final Object c_openCurly, final Object c_ast, final Object c_closeCurly, final Object location) {

		super(isUniqueInvocation, location);

		// Children are stored unevaluated; nothing is demanded at construction.
		this.child_keyword = c_keyword;
		this.child_openCurly = c_openCurly;
		this.child_ast = c_ast;
		this.child_closeCurly = c_closeCurly;
	}
	public PquotePattern(final NOriginInfo origin, final Object c_keyword, final Object c_openCurly, final Object c_ast, final Object c_closeCurly, final Object location) {
		// Delegates with isUniqueInvocation set to false.
		this(origin, false, c_keyword, c_openCurly, c_ast, c_closeCurly, location);
	}
	public PquotePattern(final boolean isUniqueInvocation, final Object c_keyword, final Object c_openCurly, final Object c_ast, final Object c_closeCurly, final Object location) {
		// Delegates with a null origin.
		this(null, isUniqueInvocation, c_keyword, c_openCurly, c_ast, c_closeCurly, location);
	}
	public PquotePattern(final Object c_keyword, final Object c_openCurly, final Object c_ast, final Object c_closeCurly, final Object location) {
		// Delegates with a null origin and isUniqueInvocation false.
		this(null, c_keyword, c_openCurly, c_ast, c_closeCurly, location);
	}



	// Child getters demand the lazy child once and cache the result
	public final TSilverPattern_t getChild__G_3() { final TSilverPattern_t result = (TSilverPattern_t) Util.demand(this.child_keyword); this.child_keyword = result; return result; }

	/**
	 * Util.demand forces the stored value and the field is overwritten with the result, so later
	 * calls return the cached node without demanding again.
	 */
	public final TLCurly_t getChild__G_2() { final TLCurly_t result = (TLCurly_t) Util.demand(this.child_openCurly); this.child_openCurly = result; return result; }

	public final NPattern getChild_ast() { final NPattern result = (NPattern) Util.demand(this.child_ast); this.child_ast = result; return result; }

	public final TRCurly_t getChild__G_0() { final TRCurly_t result = (TRCurly_t) Util.demand(this.child_closeCurly); this.child_closeCurly = result; return result; }


	/**
	 * The literal cases 0 to 3 must match the i_ constants; any other index returns null instead
	 * of throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_3();
			case 1: return this.getChild__G_2();
			case 2: return this.getChild_ast();
			case 3: return this.getChild__G_0();
		}
		return null;
	}

	/**
	 * Returns the stored field without forcing it, so the result is a thunk or an already demanded
	 * value depending on whether the getter has run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_keyword;
			case 1: return this.child_openCurly;
			case 2: return this.child_ast;
			case 3: return this.child_closeCurly;
		}
		return null;
	}

	/**
	 * Returns null for every index.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			case 0: return null;
			case 1: return null;
			default: return null;
		}
	}


	/**
	 * This count of 4 must agree with the childASTs check in reify and with
	 * Prodleton.getChildCount.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * The index is an NExpr synthesized-attribute index, and the array is shared; entries with no
	 * equation are null.
	 */
	@Override
	public Lazy getSynthesized(final int index)  {
		return synthesizedAttributes[index];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key)  {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key)  {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key)  {
		return localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key)  {
		return childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key)  {
		return localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key)  {
		return childTransDecSites[key];
	}

	/**
	 * Keeps the terminals and location as stored, but takes the pattern child from
	 * context.childUndecoratedLazy, so the copy holds the undecorated form of ast.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PquotePattern(this.child_keyword, this.child_openCurly, context.childUndecoratedLazy(i_ast), this.child_closeCurly, anno_silver_core_location);
	}



	// This production forwards
	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * Both arguments to Ptranslate are thunks, so the location lookup and the reflection of ast
	 * run only if Ptranslate demands them. Each nested call gets a fresh OriginContext built from
	 * this node and null.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		return Ptranslate.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
			// Location is read from the term that was decorated, which is cast to Alocation,
			// rather than from this node's field.
			return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
	}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
			return Preflect.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					// Passes the decorated pattern child lazily to Pnew, and its result is what
					// Preflect receives.
					return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_ast)));
		}}));
	}}));
}		public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
		
	/**
	 * Indexed by NExpr inherited-attribute index; the array is shared by all instances.
	 */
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


	/**
	 * Equals the length of every per-local table above, so valid keys run from 0 to
	 * num_local_attrs minus 1.
	 */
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
		return "silver:compiler:extension:silverconstruction:quotePattern";
	}

	/**
	 * Checks the children in order from 0 to 3, and demanding each child forces it. A
	 * SilverException raised while typing a child is wrapped in a TraceException that names that
	 * child.
	 */
	@Override
	public final TypeRep getType() { try {
		// check that all children type check
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverPattern_t"), Reflection.getType(this.getChild__G_3()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:quotePattern'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:quotePattern'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), Reflection.getType(this.getChild_ast()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'ast' of production 'silver:compiler:extension:silverconstruction:quotePattern'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:quotePattern'", e);
	}

		// the result type
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	
	static void initProductionAttributeDefinitions() {

		// Wraps the pattern child's unparse in braces with no spaces: if ast unparses to "x", the
		// result is "Silver_Pattern {x}".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr]  = 	new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new StringCatter(new StringCatter("Silver_Pattern {"), new StringCatter((StringCatter)(context.childDecorated(i_ast).synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern)), new StringCatter("}")));
	}};

	}

	/**
	 * A single shared instance, also returned by getProdleton.
	 */
	public final static RTTIManager.Prodleton<PquotePattern> prodleton = new Prodleton();

	/**
	 * Builds nodes from reflected ASTs in reify, or from raw arrays in constructDirect, and
	 * reports the node's shape to reflection.
	 */
	public final static class Prodleton extends RTTIManager.Prodleton<PquotePattern> {

		@Override
		public PquotePattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assertion is checked only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);

			Object c_keyword;
			Object c_openCurly;
			Object c_ast;
			Object c_closeCurly;
			Object location;

			// Declare local annotation value holders and set defaults

			int ia_location = 0;

	
			// Check the type is correct
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// The requested result type must unify with Expr, or reify fails before touching any
			// child.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:quotePattern AST.");
			}
		
			// Check that the correct number of children exist
			if (childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:extension:silverconstruction:quotePattern expected 4 child(ren), but got " + childASTs.length + ".");
			}

			// Check that the correct annotations exist
			final String[] expectedAnnotationNames = new String[]{
				"silver:core:location"
			};
			// Arrays.equals requires exactly one annotation, named silver:core:location; zero
			// annotations, or any extra one, fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:silverconstruction:quotePattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Reify the children
			try {
				c_keyword = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverPattern_t"), childASTs[0]);
			} catch (final SilverException e) {
				// The exception records the production, the child name, the child count 4 and the
				// failing index, here 0.
				throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quotePattern", "_G_3", 4, 0, e);
			}
			try {
				c_openCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quotePattern", "_G_2", 4, 1, e);
			}
			try {
				c_ast = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quotePattern", "ast", 4, 2, e);
			}
			try {
				c_closeCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quotePattern", "_G_0", 4, 3, e);
			}

			// Collect annotation values
			try {
				location = null;
				// ia_location is 0 because the only expected annotation comes first in
				// annotationNames.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_location]);
			} catch (final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:quotePattern", "silver:core:location", e);
			}

			// Now supply children and annotations to make the node
			return new PquotePattern(c_keyword, c_openCurly, c_ast, c_closeCurly, location);
		}

		@Override
		public PquotePattern constructDirect(final Object[] children, final Object[] annos) {

			// Children must come in the order keyword, open curly, ast, close curly; the array
			// lengths are not checked, so a shorter array throws ArrayIndexOutOfBoundsException.
			int counter = 0;

			final Object c_keyword = children[counter];
			counter++;
	
			final Object c_openCurly = children[counter];
			counter++;
	
			final Object c_ast = children[counter];
			counter++;
	
			final Object c_closeCurly = children[counter];
			counter++;

			// The counter is reset to 0 because annotations are read from a separate array, where
			// location sits at index 0.
			counter = 0;
			final Object location = annos[counter];
			counter++;
	
			return new PquotePattern(c_keyword, c_openCurly, c_ast, c_closeCurly, location);

	
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:silverconstruction:quotePattern";
		}

		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			
				// Shows the production's signature as text for reflection output.
				return "top::Expr ::= 'Silver_Pattern' '{' ast::Pattern '}' ";
				
		}

		@Override
		public int getChildCount() {
			return 4;
		}
		
		@Override
		public int getAnnoCount() {
			// One annotation, location, which matches the expected names checked in reify.
			return 1;
		}


        public String[] getOccursInh() {
            return PquotePattern.occurs_inh;
        }

		@Override
		public String[] getChildTypes() {
			return PquotePattern.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PquotePattern.childInheritedAttributes;
		}

	
		
	}
	
	@Override
	public RTTIManager.Prodleton<PquotePattern> getProdleton() {
		return prodleton;
	}

	
	/**
	 * A shared factory that builds nodes from positional arrays.
	 */
	public final static NodeFactory<NExpr> factory = new Factory();

	public final static class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] anno_values) {
			// Children are read positionally from indices 0 to 3, and the location from
			// anno_values[0].
			return new PquotePattern(children[0], children[1], children[2], children[3], anno_values[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried type: a function of four children plus the named location annotation,
			// applied in turn to the four child types and Location, with result Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverPattern_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() {
			// Returns the same production name as getName and Prodleton.getName.
			return "silver:compiler:extension:silverconstruction:quotePattern";
		}
	}


}
