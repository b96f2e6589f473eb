/*
 * Represents the `do { body }` expression as a node of the Expr kind, with four children (keyword,
 * open brace, body, close brace) and a location annotation. Children may arrive unevaluated; each
 * typed getter forces its child and stores the forced value back in the field. The node's meaning
 * comes from forwarding to the body's transform attribute, while unparse and the frame handed to
 * the body are defined here directly. Static per-production tables are sized at class load and
 * filled in by initProductionAttributeDefinitions. Prodleton rebuilds nodes from AST values, and
 * Factory builds them from argument arrays.
 */
package silver.compiler.extension.do_notation;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pdo_c extends NExpr  {

	/**
	 * Child positions follow constructor argument order: keyword is 0, open brace 1, body 2, close
	 * brace 3. getChild, getChildLazy, reify and the static tables all index by these constants.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_body = 2;
	public static final int i__G_0 = 3;
	/**
	 * Taken from the generated count for this production; it sizes every local-attribute table
	 * below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_do_notation_do_c;

	/**
	 * Indexed like the children; only the body slot, index 2, names a nonterminal, and the
	 * terminal slots hold null.
	 */
	public static final String[] childTypes = {
		null,
		null,
		"silver:compiler:extension:do_notation:DoBody",
		null};
	/**
	 * Allocated here but not filled in within this class, so getNameOfLocalAttr returns whatever
	 * these slots hold.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	// These arrays should have null for entries that have explicit definitions available
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	/**
	 * Indexed by Expr synthesized-attribute numbers; only the unparse slot is assigned, in
	 * initProductionAttributeDefinitions, and getSynthesized returns null for the rest.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * One slot per child; only the body slot gets an array (in the static block), so the three
	 * terminal slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	
	/**
	 * Per child, an array indexed by the child's synthesized attributes; as with the table above,
	 * only the body slot is allocated.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	
	
	
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	
	
	/**
	 * All four children carry -1 here.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static {
		// Static initialisation allocates the body's tables, sized by DoBody's attribute counts,
		// before initProductionAttributeDefinitions writes into childInheritedAttributes[2];
		// without this, that write would index a null array.
		childInheritedAttributes[2] = new Lazy[NDoBody.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NDoBody.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NDoBody.num_syn_attrs];
		

		
		
	}

	/**
	 * Each child field first holds whatever the caller passed, possibly an unevaluated value; the
	 * matching getter replaces it with the forced result.
	 */
	private Object child_doKeyword;
	private Object child_openBrace;
	private Object child_body;
	private Object child_closeBrace;

	/**
	 * @param child_doKeyword the Do_kwd child
	 * @param child_openBrace the LCurly_t child
	 * @param child_body the DoBody child
	 * @param child_closeBrace the RCurly_t child
	 * @param anno_silver_core_location the annotation silver:core:location
	 */
	public Pdo_c(final NOriginInfo originInfo, final boolean isUniqueInvocation, final Object child_doKeyword, final Object child_openBrace, final Object child_body, final Object child_closeBrace, final Object anno_silver_core_location) {
		// isUniqueInvocation and the location annotation go to the Expr superclass; the four
		// children are kept as given, without forcing.
		super(isUniqueInvocation, anno_silver_core_location);
		this.child_doKeyword = child_doKeyword;
		this.child_openBrace = child_openBrace;
		this.child_body = child_body;
		this.child_closeBrace = child_closeBrace;
	}
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public Pdo_c(final NOriginInfo originInfo, final Object child_doKeyword, final Object child_openBrace, final Object child_body, final Object child_closeBrace, final Object anno_silver_core_location) {
		this(originInfo, false, child_doKeyword, child_openBrace, child_body, child_closeBrace,anno_silver_core_location);
	}

	/**
	 * Defaults originInfo to null.
	 */
	public Pdo_c(final boolean isUniqueInvocation, final Object child_doKeyword, final Object child_openBrace, final Object child_body, final Object child_closeBrace, final Object anno_silver_core_location) {
		this(null, isUniqueInvocation, child_doKeyword, child_openBrace, child_body, child_closeBrace,anno_silver_core_location);
	}
	/**
	 * Both defaults apply: this chains through the originInfo overload, so originInfo is null and
	 * isUniqueInvocation is false.
	 */
	public Pdo_c(final Object child_doKeyword, final Object child_openBrace, final Object child_body, final Object child_closeBrace, final Object anno_silver_core_location) {
		this(null, child_doKeyword, child_openBrace, child_body, child_closeBrace,anno_silver_core_location);
	}

	public final TDo_kwd getChild__G_3() {
		// Util.demand yields the child's value; writing it back means later calls skip evaluation.
		// A child of another type fails the cast with a ClassCastException.
		final TDo_kwd culong_res = (TDo_kwd) Util.demand(child_doKeyword);
		child_doKeyword = culong_res;
		return culong_res;
	}

	public final TLCurly_t getChild__G_2() {
		final TLCurly_t culong_res = (TLCurly_t) Util.demand(child_openBrace);
		child_openBrace = culong_res;
		return culong_res;
	}

	public final NDoBody getChild_body() {
		final NDoBody culong_res = (NDoBody) Util.demand(child_body);
		child_body = culong_res;
		return culong_res;
	}

	public final TRCurly_t getChild__G_0() {
		final TRCurly_t culong_res = (TRCurly_t) Util.demand(child_closeBrace);
		child_closeBrace = culong_res;
		return culong_res;
	}

	/**
	 * Forces the requested child through its typed getter; any index outside 0 to 3 returns null
	 * rather than throwing.
	 */
	public Object getChild(final int i) {
		switch (i) {
			case i__G_3: return getChild__G_3();
			case i__G_2: return getChild__G_2();
			case i_body: return getChild_body();
			case i__G_0: return getChild__G_0();
			default: 
				return null;
		}
	}

	/**
	 * Returns the stored field without forcing, so the result is the original argument, or the
	 * forced value if a getter has already run.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
			case i__G_3: return child_doKeyword;
			case i__G_2: return child_openBrace;
			case i_body: return child_body;
			case i__G_0: return child_closeBrace;
			default: 
				return null;
		}
	}

	/**
	 * No child declares a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch (i) {
			default: 
				return null;
		}
	}

	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * The index must lie within Expr's synthesized-attribute count, or the array access throws.
	 */
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	
	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return localTransInheritedAttributes[i];
	}
	
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}
	
	public Lazy[] getLocalTransDecSites(final int i) {
		return localTransDecSites[i];
	}
	
	public Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}

	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node with the same terminal children and location, but takes the body from
		// context.childUndecoratedLazy; the five-argument constructor leaves isUniqueInvocation
		// false.
		return new Pdo_c(child_doKeyword, child_openBrace, context.childUndecoratedLazy(i_body), child_closeBrace, anno_silver_core_location);
	}

	public boolean hasForward() {
		// Always true: attributes not defined by this production are taken from the forwarded tree
		// that evalForward builds.
		return true;
	}

	public Node evalForward(final DecoratedNode context) {
		// Decorates the body child in this context and returns its transform synthesized
		// attribute, cast to Node. The body receives the frame defined in
		// initProductionAttributeDefinitions.
		return (Node) context.childDecorated(i_body).synthesized(silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody);
	}

	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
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

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:compiler:extension:do_notation:do_c";
	}

	public final TypeRep getType() {
		// Each block forces one child and unifies its runtime type with the expected base type,
		// keyword, braces and body in child order. A failed unification, or any SilverException
		// from the check, is rethrown as a TraceException naming that child; the result is always
		// Expr.
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:compiler:extension:do_notation:Do_kwd"), Reflection.getType(getChild__G_3())) ) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child \'" + "_G_3" + "\' of production \'silver:compiler:extension:do_notation:do_c\'",e);
		}
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2())) ) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child \'" + "_G_2" + "\' of production \'silver:compiler:extension:do_notation:do_c\'",e);
		}
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:compiler:extension:do_notation:DoBody"), Reflection.getType(getChild_body())) ) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child \'" + "body" + "\' of production \'silver:compiler:extension:do_notation:do_c\'",e);
		}
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0())) ) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child \'" + "_G_0" + "\' of production \'silver:compiler:extension:do_notation:do_c\'",e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	// Initialize all attribute definitions for this production.
	static void initProductionAttributeDefinitions() {
		// Unparse concatenates "do {", the body's unparse string and "}" with no spacing, so a
		// body unparsing to "B" gives "do {B}".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("do {"), new StringCatter((StringCatter) context.childDecorated(i_body).synthesized(silver.compiler.extension.do_notation.Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody), new StringCatter("}")));
			}
		};
		// The body's frame is this Expr's own inherited frame, passed through unchanged.
		childInheritedAttributes[2][silver.compiler.extension.do_notation.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (Object) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
			}
		};
	}



	public static final class Prodleton extends RTTIManager.Prodleton<Pdo_c> {

		/**
		 * Checks run in order: result type against Expr, exactly four child ASTs, and annotation
		 * names equal to exactly one "silver:core:location". Children are then reified in index
		 * order, so the first that fails stops the build with a ChildReifyTraceException carrying
		 * its name and index.
		 */
		public Pdo_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled; otherwise a length mismatch surfaces
			// later as an indexing error.
			assert( annotationNames.length == annotationASTs.length );
			int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:do_notation:do_c AST.");
			}
			// For example, three child ASTs give "expected 4 child(ren), but got 3."
			if( childASTs.length != 4 ) {
				throw new SilverError("Production silver:compiler:extension:do_notation:do_c expected 4 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = new String[] {
				"silver:core:location",
			};
			// Arrays.equals compares in order and by length, so extra or differently named
			// annotations are both rejected here.
			if( !Arrays.equals(annotationNames, expectedAnnotationNames) ) {
				throw new SilverError("Production silver:compiler:extension:do_notation:do_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object child_G_3 = null;
			try {
				child_G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:do_notation:Do_kwd"), childASTs[i__G_3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:do_notation:do_c", "_G_3", 4, i__G_3, e);
			}
			Object child_G_2 = null;
			try {
				child_G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[i__G_2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:do_notation:do_c", "_G_2", 4, i__G_2, e);
			}
			Object child_body = null;
			try {
				child_body = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:do_notation:DoBody"), childASTs[i_body]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:do_notation:do_c", "body", 4, i_body, e);
			}
			Object child_G_0 = null;
			try {
				child_G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[i__G_0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:do_notation:do_c", "_G_0", 4, i__G_0, e);
			}
			Object anno_silver_core_location = null;
			try {
				// The location annotation is the only entry and is read at index 0.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:do_notation:do_c", "silver:core:location", e);
			}
			return (Pdo_c) new Pdo_c(child_G_3, child_G_2, child_body, child_G_0, anno_silver_core_location);
		}

		/**
		 * Reads children and annotations positionally, resetting the counter to 0 before the
		 * annotations. Array lengths are not checked, so a short array throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public Pdo_c constructDirect(final Object[] children, final Object[] annos) {
			int C = 0;
			final Object child_doKeyword = children[C];
			C++;
			final Object child_openBrace = children[C];
			C++;
			final Object child_body = children[C];
			C++;
			final Object child_closeBrace = children[C];
			C++;
			C = 0;
			final Object anno_silver_core_location = annos[C];
			C++;
			return new Pdo_c(child_doKeyword, child_openBrace, child_body, child_closeBrace, anno_silver_core_location);
		}

		public String getName() {
			return "silver:compiler:extension:do_notation:do_c";
		}

		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		public String getTypeUnparse() {
			// The human-readable signature of this production, as returned for type display.
			return "top::Expr ::= 'do' '{' body::DoBody '}' ";
		}

		public int getChildCount() {
			return 4;
		}

		public int getAnnoCount() {
			return 1;
		}
		
		public String[] getOccursInh() { return occurs_inh; } 

		public String[] getChildTypes() { return childTypes; } 

		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } 
	}

	/**
	 * One shared instance serves every node, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<Pdo_c> prodleton = new Prodleton();
	public RTTIManager.Prodleton<Pdo_c> getProdleton() { return prodleton; }
	public static final NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional like constructDirect: children 0 to 3 in index order, then annotation 0
			// as location.
			return new Pdo_c(children[0], children[1], children[2], children[3], annotations[0]);
		}

		public final AppTypeRep getType() {
			// Builds the constructor's curried type: a four-parameter function type with the named
			// annotation "location", applied in turn to the four child types, then Location, then
			// the Expr result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {
				"location",
			}), new BaseTypeRep("silver:compiler:extension:do_notation:Do_kwd")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:extension:do_notation:DoBody")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:extension:do_notation:do_c";
		}
	}
}
