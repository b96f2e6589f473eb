/*
 * Represents one doc-comment block made of a config keyword, whitespace, an identifier,
 * whitespace, an equals sign, whitespace and a ConfigValue, as a tree node whose seven children
 * may be held unevaluated until first requested. Every instance shares static tables of attribute
 * equations indexed by slot numbers from Init; initProductionAttributeDefinitions fills the
 * synthesized slots, and the getters simply index those tables. The body slot builds the text
 * "@config <id> = <unparsed value>", configArgs yields a one-pair list of identifier and
 * undecorated value, and paramBlocks and otherBlocks are empty. Nodes can also be rebuilt from an
 * AST through Prodleton.reify, or from plain arrays through constructDirect and Factory.invoke.
 */
package silver.compiler.extension.doc.core.doclang;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PhackUnparse;
import silver.core.Ppair;

public final class PconfigBlock extends NDclCommentBlock {
	/**
	 * Child positions in signature order; getChild, getChildLazy, reify and constructDirect all
	 * use this same 0..6 numbering, and only position 6 (value) has a nonterminal type.
	 */
	final public static int i__G_6 = 0;
	final public static int i__G_5 = 1;
	final public static int i_param = 2;
	final public static int i__G_3 = 3;
	final public static int i__G_2 = 4;
	final public static int i__G_1 = 5;
	final public static int i_value = 6;
	/**
	 * One entry per child; the six token children have null and only index 6 names its nonterminal
	 * type.
	 */
	final public static String[] childTypes = new String[] { null, null, null, null, null, null, "silver:compiler:extension:doc:core:doclang:ConfigValue" };
	/**
	 * Every local-attribute table below is sized by this count, so an index is valid only in
	 * 0..num_local_attrs-1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_configBlock;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static, so the equations stored here are shared by every PconfigBlock instance rather than
	 * copied per node.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclCommentBlock.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentBlock.num_syn_attrs];
	/**
	 * Outer arrays have one slot per child; only slot 6 gets inner arrays in the static block, so
	 * slots 0..5 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[7][][];
	public static final Lazy[][] childTransDecSites = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * All seven children carry -1 here.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Inherited tables for the value child are sized by NConfigValue's inherited-attribute
		// count, translation tables by its synthesized count.
		childInheritedAttributes[6] = new Lazy[NConfigValue.num_inh_attrs];
		childTransInheritedAttributes[6] = new Lazy[NConfigValue.num_syn_attrs][];
		childTransDecSites[6] = new Lazy[NConfigValue.num_syn_attrs];
	}
	/**
	 * A single prodleton and factory serve all instances of this production.
	 */
	public static final RTTIManager.Prodleton<PconfigBlock> prodleton = new Prodleton();
	public static final NodeFactory<NDclCommentBlock> factory = new Factory();

	// Constructor
	public PconfigBlock(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_config, final Object c_space1, final Object c_param, final Object c_space2, final Object c_equals, final Object c_space3, final Object c_value, final Object anno_silver_core_location) {
		// Children are stored as passed, possibly as thunks; nothing is evaluated until a getter
		// forces it.
		super(isUniqueInvocation, anno_silver_core_location);
		this.child_config = c_config;
		this.child_space1 = c_space1;
		this.child_param = c_param;
		this.child_space2 = c_space2;
		this.child_equals = c_equals;
		this.child_space3 = c_space3;
		this.child_value = c_value;
	}

	// Constructor
	public PconfigBlock(final NOriginInfo origin, final Object c_config, final Object c_space1, final Object c_param, final Object c_space2, final Object c_equals, final Object c_space3, final Object c_value, final Object anno_silver_core_location) {
		// Non-unique form; isUniqueInvocation is fixed to false.
		this(origin, false, c_config, c_space1, c_param, c_space2, c_equals, c_space3, c_value, anno_silver_core_location);
	}

	// Constructor
	public PconfigBlock(final boolean isUniqueInvocation, final Object c_config, final Object c_space1, final Object c_param, final Object c_space2, final Object c_equals, final Object c_space3, final Object c_value, final Object anno_silver_core_location) {
		// Same as the full constructor with a null origin.
		this(null, isUniqueInvocation, c_config, c_space1, c_param, c_space2, c_equals, c_space3, c_value, anno_silver_core_location);
	}

	// Constructor
	public PconfigBlock(final Object c_config, final Object c_space1, final Object c_param, final Object c_space2, final Object c_equals, final Object c_space3, final Object c_value, final Object anno_silver_core_location) {
		// The shortest form: null origin and isUniqueInvocation false.
		this(null, c_config, c_space1, c_param, c_space2, c_equals, c_space3, c_value, anno_silver_core_location);
	}

	// Children
	private Object child_config;
	/**
	 * Util.demand forces the stored object, and writing the result back means later calls skip
	 * evaluation; a value of another type fails at the cast with ClassCastException.
	 */
	public final TConfig_t getChild__G_6() {
		TConfig_t result = (TConfig_t)Util.demand(child_config);
		child_config = (Object) result;
		return result;
	}
	private Object child_space1;
	public final TWhitespace_t getChild__G_5() {
		TWhitespace_t result = (TWhitespace_t)Util.demand(child_space1);
		child_space1 = (Object) result;
		return result;
	}
	private Object child_param;
	public final TId_t getChild_param() {
		TId_t result = (TId_t)Util.demand(child_param);
		child_param = (Object) result;
		return result;
	}
	private Object child_space2;
	public final TWhitespace_t getChild__G_3() {
		TWhitespace_t result = (TWhitespace_t)Util.demand(child_space2);
		child_space2 = (Object) result;
		return result;
	}
	private Object child_equals;
	public final TEquals_t getChild__G_2() {
		TEquals_t result = (TEquals_t)Util.demand(child_equals);
		child_equals = (Object) result;
		return result;
	}
	private Object child_space3;
	public final TWhitespace_t getChild__G_1() {
		TWhitespace_t result = (TWhitespace_t)Util.demand(child_space3);
		child_space3 = (Object) result;
		return result;
	}
	private Object child_value;
	public final NConfigValue getChild_value() {
		NConfigValue result = (NConfigValue)Util.demand(child_value);
		child_value = (Object) result;
		return result;
	}
	/**
	 * Forces the child at the given position; any index outside 0..6 yields null rather than an
	 * exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return getChild__G_6();
		case 1:
			return getChild__G_5();
		case 2:
			return getChild_param();
		case 3:
			return getChild__G_3();
		case 4:
			return getChild__G_2();
		case 5:
			return getChild__G_1();
		case 6:
			return getChild_value();
		default:
			return null;
		}
	}
	/**
	 * Returns the stored object unforced, so the caller may receive a thunk or an already
	 * evaluated value.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return child_config;
		case 1:
			return child_space1;
		case 2:
			return child_param;
		case 3:
			return child_space2;
		case 4:
			return child_equals;
		case 5:
			return child_space3;
		case 6:
			return child_value;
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
	public final int getNumberOfChildren() {
		return 7;
	}

	// Synthesized attributes
	@Override
	public Lazy getSynthesized(final int index) {
		// The index is a synthesized-attribute slot; a slot without an equation returns null, and
		// an index past num_syn_attrs throws ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}

	// Inherited attributes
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
		// The six token children are reused as stored, but child 6 is replaced by its undecorated
		// form from the context; the copy goes through the short constructor, so it has a null
		// origin and is not unique.
		return new PconfigBlock(child_config, child_space1, child_param, child_space2, child_equals, child_space3, context.childUndecoratedLazy(6), anno_silver_core_location);
	}

	// Forwarding
	@Override
	public boolean hasForward() {
		// No forward, so callers must not reach evalForward.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reaching this means hasForward and the caller disagree; it always throws.
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:configBlock erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	// Local attributes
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
		// Returns null for any slot in occurs_local that was never assigned.
		return occurs_local[index];
	}

	public String getName() {
		// Same fully qualified name used in the TraceException and SilverError messages below.
		return "silver:compiler:extension:doc:core:doclang:configBlock";
	}

	/**
	 * Forces every child in order 0..6 and checks each against its declared type, so calling this
	 * evaluates all lazy children; the first failure stops the check, and the result is always the
	 * DclCommentBlock base type.
	 */
	public final TypeRep getType() {
		try {
			// A false unification raises SilverInternalError; any SilverException from forcing or
			// unifying is rewrapped so the trace names the child that failed.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Config_t"), Reflection.getType(getChild__G_6()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:doc:core:doclang:configBlock'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), Reflection.getType(getChild__G_5()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:doc:core:doclang:configBlock'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), Reflection.getType(getChild_param()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'param' of production 'silver:compiler:extension:doc:core:doclang:configBlock'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), Reflection.getType(getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:doc:core:doclang:configBlock'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Equals_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:doc:core:doclang:configBlock'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:doc:core:doclang:configBlock'", e);
		}
		try {
			// The only nonterminal child is checked last, after all six tokens have passed.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue"), Reflection.getType(getChild_value()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'value' of production 'silver:compiler:extension:doc:core:doclang:configBlock'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
	};
	/**
	 * Fills the shared synthesized table; until it runs, getSynthesized returns null for these
	 * slots.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds "@config " ++ (lexeme ++ (" = " ++ hackUnparse(value))) with the later pieces
		// wrapped in thunks, so each is evaluated only when the append demands it; for an
		// identifier lexeme "width" and unparse text U the result is "@config width = U".
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() { public Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The identifier comes from child 2 as is and the value from child 6 decorated,
			// matching i_param and i_value.
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("@config "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {((TId_t)context.childAsIs(2)).lexeme, new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" = "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return PhackUnparse.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(6)); }})}, null); }})}, null); }})}, null);
		}};
		// A config block contributes nothing to otherBlocks, so the value is the empty list.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() { public Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}};
		// No parameter blocks either; the empty list keeps list concatenation by any enclosing
		// node unaffected.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() { public Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}};
		// A single-element list: the pair of the identifier's lexeme and the undecorated value,
		// e.g. ("width", value) followed by nil.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() { public Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The pair itself is built lazily inside a thunk, so neither the lexeme nor the
			// undecorated value is computed until the list head is demanded.
			return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return new Ppair(false, ((TId_t)context.childAsIs(2)).lexeme, Thunk.transformUndecorate(context.childDecoratedLazy(6))); }}), ConsCell.nil);
		}};
	}
	public static final class Prodleton extends RTTIManager.Prodleton<PconfigBlock> {
		/**
		 * Checks result type, child count and annotation names before reifying anything, then
		 * reifies children in order 0..6 and the location annotation; the first failure aborts
		 * with an exception naming the production and position.
		 */
		public PconfigBlock reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only enforced when Java assertions are enabled; otherwise mismatched lengths surface
			// later as an index error.
			assert annotationNames.length == annotationASTs.length;
			int locationIndex = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
			// Rejects a request for any type that does not unify with DclCommentBlock before
			// touching the child ASTs.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:configBlock AST.");
			if (childASTs.length != 7)
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:configBlock expected 7 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals needs the exact single name in position; no annotations or an extra
			// one both fail here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:configBlock expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object child_config = null;
			try {
				child_config = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Config_t"), childASTs[0]);
			} catch (SilverException e) {
				// Wraps the failure with the production name, child name, total child count 7 and
				// the index 0, so traces locate the bad child.
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlock", "_G_6", 7, 0, e);
			}
			Object child_space1 = null;
			try {
				child_space1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlock", "_G_5", 7, 1, e);
			}
			Object child_param = null;
			try {
				child_param = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlock", "param", 7, 2, e);
			}
			Object child_space2 = null;
			try {
				child_space2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[3]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlock", "_G_3", 7, 3, e);
			}
			Object child_equals = null;
			try {
				child_equals = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Equals_t"), childASTs[4]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlock", "_G_2", 7, 4, e);
			}
			Object child_space3 = null;
			try {
				child_space3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[5]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlock", "_G_1", 7, 5, e);
			}
			Object child_value = null;
			try {
				child_value = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue"), childASTs[6]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlock", "value", 7, 6, e);
			}
			Object anno_silver_core_location = null;
			try {
				// The location annotation is the only one, hence annotationASTs[0].
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlock", "silver:core:location", e);
			}
			// The rebuilt node has a null origin and is not unique.
			return new PconfigBlock(child_config, child_space1, child_param, child_space2, child_equals, child_space3, child_value, anno_silver_core_location);
		}
		/**
		 * Takes children 0..6 and annos[0] positionally with no type or length checks; a shorter
		 * array throws ArrayIndexOutOfBoundsException and values of the wrong type only fail later
		 * in a getter's cast.
		 */
		public PconfigBlock constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object child_config = children[counter];
			counter++;
			final Object child_space1 = children[counter];
			counter++;
			final Object child_param = children[counter];
			counter++;
			final Object child_space2 = children[counter];
			counter++;
			final Object child_equals = children[counter];
			counter++;
			final Object child_space3 = children[counter];
			counter++;
			final Object child_value = children[counter];
			counter++;

			// The counter restarts because annotations are indexed from their own array.
			counter = 0;
			final Object anno_silver_core_location = annos[counter];
			counter++;

			return new PconfigBlock(child_config, child_space1, child_param, child_space2, child_equals, child_space3, child_value, anno_silver_core_location);
		}
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:configBlock";
		}
		public RTTIManager.Nonterminalton<NDclCommentBlock> getNonterminalton() {
			return NDclCommentBlock.nonterminalton;
		}
		public String getTypeUnparse() {
			// Only param and value are named in the signature; the four separator tokens and the
			// keyword are unnamed.
			return "top::DclCommentBlock ::= Config_t Whitespace_t param::Id_t Whitespace_t Equals_t Whitespace_t value::ConfigValue ";
		}
		public int getChildCount() {
			// Must agree with getNumberOfChildren and the length check in reify.
			return 7;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	};
	public RTTIManager.Prodleton<PconfigBlock> getProdleton() {
		return prodleton;
	}
	public static final class Factory extends NodeFactory<NDclCommentBlock> {
		/**
		 * The origin context is not passed on; children and the single location annotation are
		 * taken positionally, so the arrays must follow the 0..6 order above.
		 */
		public final NDclCommentBlock invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconfigBlock(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A curried application chain: a seven-argument function type with the named argument
			// location, applied in turn to the seven child types, then Location, then the
			// DclCommentBlock result, in the same order the constructor expects.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Config_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Equals_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"));
		}
		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:configBlock";
		}
	}
}
