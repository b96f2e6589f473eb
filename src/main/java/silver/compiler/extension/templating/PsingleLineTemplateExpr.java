/*
 * Represents a single-line template expression node with a keyword child, a template string child
 * and a location annotation, and gives it meaning only by forwarding. When forwarded, the
 * stringTemplate list synthesized by the string child is folded from the right with a
 * string-append call located at the decorated term, so the node behaves as that chain of appends.
 * The static attribute tables are shared by every instance and read by index through the getters.
 * The Prodleton rebuilds instances from reflected ASTs, and the Factory builds them from
 * positional argument arrays.
 */
package silver.compiler.extension.templating;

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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.extension.templating.syntax.NSingleLineTemplateString;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pfoldr1;
import silver.core.PgetTermThatWasDecorated;

public final class PsingleLineTemplateExpr extends NExpr {
	/**
	 * Child slot indexes: getChild, getChildLazy and the per-child tables use 0 for the keyword
	 * and 1 for the template string.
	 */
	public static final int i__G_1 = 0;
	public static final int i_t = 1;
	/**
	 * Indexed like the children: the keyword slot carries no type name, while slot 1 names the
	 * template string nonterminal.
	 */
	public static final String[] childTypes = new String[] { null, "silver:compiler:extension:templating:syntax:SingleLineTemplateString" };

	/**
	 * This count sizes every per-local table below, and occurs_local holds the local names that
	 * getNameOfLocalAttr reads back by index.
	 */
	public static final int num_local_attrs =  Init.count_local__ON__silver_compiler_extension_templating_singleLineTemplateExpr;
	public static final String[] occurs_local = new String[num_local_attrs];


/**
 * Static tables are shared by every instance and read by index through the getters below; each is
 * sized by its nonterminal's attribute counts, by the two children or by this production's local
 * count.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1,-1  };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

//  Initializes the attribute tables of the template string child.

	static {
		// Only slot 1 gets tables, sized by the template string's inherited and synthesized
		// counts; slot 0, the keyword, stays null, so per-child lookups for index 0 return null.
		childInheritedAttributes[1] = new Lazy[NSingleLineTemplateString.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NSingleLineTemplateString.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NSingleLineTemplateString.num_syn_attrs];
	}

	/**
	 * Each child field holds either a pending lazy value or, once its getter has run, the demanded
	 * value itself.
	 */
	private Object child_kwd;
	private Object child_t;
	public static final RTTIManager.Prodleton<PsingleLineTemplateExpr> prodleton = new Prodleton();
	public static final NodeFactory<NExpr> factory = new Factory();

	/**
	 * Every other constructor funnels here, and the location and the uniqueness flag go to the
	 * superclass.
	 */
	public PsingleLineTemplateExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object kwd, final Object c_t, final Object location) {
		super(isUniqueInvocation, location);

		this.child_kwd = kwd;
		this.child_t = c_t;
	}
	
	public PsingleLineTemplateExpr(final NOriginInfo origin, final Object kwd, final Object c_t, final Object location) {
		this(origin, false, kwd, c_t,		location);
	}

	public PsingleLineTemplateExpr(final boolean isUniqueInvocation, final Object kwd, final Object c_t, final Object location) {
		this(null, isUniqueInvocation, kwd, c_t,		location);
	}

	/**
	 * Shortest form: through the two constructors above it ends with origin null and
	 * isUniqueInvocation false.
	 */
	public PsingleLineTemplateExpr(final Object kwd, final Object c_t, final Object location) {
		this(null, kwd, c_t,		location);
	}

	public final TSLTemplate_kwd getChild__G_1() {
		final TSLTemplate_kwd result;
		// Demands the lazily held child and casts it; writing the result back to the field means
		// later calls skip the demand step.
		result = (TSLTemplate_kwd)Util.demand(child_kwd);
		
		child_kwd = result;
		return result;
	}

	public final NSingleLineTemplateString getChild_t() {
		final NSingleLineTemplateString result;
		result = (NSingleLineTemplateString)Util.demand(child_t);
		
		child_t = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 or 1 yields null rather than an exception.
		switch (index) {
		case 0: return this.getChild__G_1();
		case 1: return this.getChild_t();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw fields, which may still be unevaluated, without forcing them.
		switch (index) {
		case 0: return this.child_kwd;
		case 1: return this.child_t;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has its own decoration site, so every index maps to null.
		switch (index) {
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Builds a fresh node from the keyword as stored and the undecorated form of the template
		// string taken from the decorated context, keeping this node's location annotation.
		return new PsingleLineTemplateExpr(child_kwd, context.childUndecoratedLazy(i_t), anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		// Always true: the node has no semantics of its own and relies on evalForward.
		return true;
	}
	public Node evalForward(final DecoratedNode context) {
		// Folds from the right over child t's stringTemplate list, joining neighbours with a
		// string-append call whose location is computed lazily from the term that was decorated.
		// For pieces [a, b, c] the forward is append(a, append(b, c)), and a one-piece list
		// forwards to that piece alone. The thunks delay both building the append call and looking
		// up the location until the fold needs them.
		return Util.<Node>uncheckedCast(Pfoldr1.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval(){return PstringAppendCall.factory.invokeNamedPartial(null, new int[]{0}, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval(){return Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();}})});}}), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateString)));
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

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:templating:singleLineTemplateExpr";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Each child's runtime type is unified with its declared type; a failed unification,
			// or any SilverException raised while checking, is rethrown as a TraceException naming
			// that child.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:templating:SLTemplate_kwd"), Reflection.getType(this.getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:templating:singleLineTemplateExpr'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateString"), Reflection.getType(this.getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:templating:singleLineTemplateExpr'", e);
		}
		// Once both checks pass, the production's type is Expr.
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * The body is empty, so this production adds no entries to the shared attribute tables.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PsingleLineTemplateExpr> {
		@Override
		public PsingleLineTemplateExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and annotation ASTs are parallel arrays, so their lengths must
			// match.
			assert annotationNames.length == annotationASTs.length;

			Object kwd = null;
			Object c_t = null;
			Object location = null;

			// Checking the type is given to us exactly as expected.
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
			// The requested result type must unify with Expr, or reification stops before any
			// child is touched.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:singleLineTemplateExpr AST.");
			}

			// Check we have the correct number of children
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:singleLineTemplateExpr expected 2 child(ren), but got " + childASTs.length + ".");
			}

			// Check we have the correct annotations
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// Arrays.equals needs exactly one name, the location annotation, so both extra and
			// missing annotations fail here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:singleLineTemplateExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Reify kwd
			try {
				// Each child is reified against its declared type, and a failure is wrapped with
				// the production name, child name, child count and position so the trace pinpoints
				// it.
				kwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:templating:SLTemplate_kwd"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:templating:singleLineTemplateExpr", "_G_1", 2, 0, e);
			}
			// Reify c_t
			try {
				c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateString"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:templating:singleLineTemplateExpr", "t", 2, 1, e);
			}
			// Reify location
			try {
				// Indexing annotationASTs[0] relies on the name check above having required
				// exactly one annotation.
				location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:templating:singleLineTemplateExpr", "silver:core:location", e);
			}
			return new PsingleLineTemplateExpr(kwd, c_t, location);
		}

		@Override
		public PsingleLineTemplateExpr constructDirect(final Object[] children, final Object[] annos) {
			// Children and annotations are read positionally; counter restarts at 0 because annos
			// is a separate array with location first.
			int counter = 0;
			final Object kwd = children[counter];
			counter++;
			final Object c_t = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PsingleLineTemplateExpr(kwd, c_t, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:templating:singleLineTemplateExpr";
		}

		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// In this signature text the keyword child has no name, which matches its null entry
			// in childTypes and the generated name _G_1.
			return "top::Expr ::= SLTemplate_kwd t::SingleLineTemplateString ";
		}

		@Override
		public int getChildCount() {
			return 2;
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

	@Override
	public RTTIManager.Prodleton<PsingleLineTemplateExpr> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The positional order mirrors the production: keyword, then template string, then the
			// location annotation.
			return new PsingleLineTemplateExpr(children[0], children[1], annotations[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Curried type of the constructor: a two-argument function with a location annotation,
			// applied in turn to the keyword type, the template string type and Location, with
			// Expr as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:templating:SLTemplate_kwd")), new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateString")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:extension:templating:singleLineTemplateExpr";
		}
	}
}
