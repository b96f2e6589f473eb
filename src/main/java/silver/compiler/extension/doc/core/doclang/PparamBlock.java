/*
 * Represents one parameter block of a documentation comment, with five children: a param token,
 * whitespace, an identifier token, more whitespace and the comment lines, plus a location
 * annotation. Children are stored as given, which may be unevaluated values, and the typed getters
 * force them on first use. Attribute evaluation works through static tables, and
 * initProductionAttributeDefinitions fills the synthesized ones; until it runs, getSynthesized
 * returns null for those slots. The body text wraps the identifier and the content's body in a
 * hint shortcode, and paramBlocks pairs the identifier with that text. Prodleton and Factory
 * rebuild nodes from AST values or plain arrays.
 */
package silver.compiler.extension.doc.core.doclang;

import common.NodeFactory;
import common.OriginContext;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PparamBlock extends silver.compiler.extension.doc.core.doclang.NDclCommentBlock {

	/**
	 * Child positions used by getChild, getChildLazy and context.childAsIs; they follow the
	 * constructor's argument order and index the five-entry per-child arrays below.
	 */
	public static final int i__G_4 = 0;
	public static final int i__G_3 = 1;
	public static final int i_id = 2;
	public static final int i__G_1 = 3;
	public static final int i_content = 4;
	/**
	 * Only the content child, index 4, has a type name here; the four token children have null
	 * entries.
	 */
	public static final String[] childTypes = { null, null, null, null, "silver:compiler:extension:doc:core:doclang:DclCommentLines" };
	/**
	 * Count of local attributes taken from Init; it sizes every per-local array that follows, so a
	 * count of zero leaves them all empty.
	 */
	public static final int num_local_attrs = silver.compiler.extension.doc.core.doclang.Init.count_local__ON__silver_compiler_extension_doc_core_doclang_paramBlock;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclCommentBlock.num_inh_attrs];
	/**
	 * These three per-child tables have one slot per child (5). Only the content slot is
	 * allocated, in the static block below; the token slots stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[5][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[5][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * One entry per child, each set to -1.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Attribute slots for the content child (DclCommentLines)
	static {
		// Sized from NDclCommentLines's own inherited and synthesized counts, so attribute indices
		// defined for that nonterminal fall inside these arrays.
		childInheritedAttributes[i_content] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclCommentLines.num_inh_attrs];
		childTransInheritedAttributes[i_content] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclCommentLines.num_syn_attrs][];
		childTransDecSites[i_content] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclCommentLines.num_syn_attrs];
	}

	// Common Constructors
	
	public PparamBlock(final NOriginInfo origin, final boolean isUniqueInvocation, final Object cParam, final Object cWhitespaceBefore, final Object cId, final Object cWhitespaceAfter, final Object cContent, final Object anno_silver_core_location) {
		// The unique-invocation flag and location go to the superclass; the children are kept
		// exactly as passed, possibly as thunks to be forced later.
		super(isUniqueInvocation, anno_silver_core_location);
		childParam = cParam;
		childWhitespaceBefore = cWhitespaceBefore;
		childId = cId;
		childWhitespaceAfter = cWhitespaceAfter;
		childContent = cContent;
	}
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PparamBlock(final NOriginInfo origin, final Object cParam, final Object cWhitespaceBefore, final Object cId, final Object cWhitespaceAfter, final Object cContent, final Object anno_silver_core_location) {
		this(origin, false, cParam, cWhitespaceBefore, cId, cWhitespaceAfter, cContent, anno_silver_core_location);
		
	}
	/**
	 * Defaults origin to null.
	 */
	public PparamBlock(final boolean isUniqueInvocation, final Object cParam, final Object cWhitespaceBefore, final Object cId, final Object cWhitespaceAfter, final Object cContent, final Object anno_silver_core_location) {
		this(null, isUniqueInvocation, cParam, cWhitespaceBefore, cId, cWhitespaceAfter, cContent, anno_silver_core_location);
		
	}
	/**
	 * Defaults both origin (null) and isUniqueInvocation (false); Prodleton, Factory and
	 * evalUndecorate all build through this form.
	 */
	public PparamBlock(final Object cParam, final Object cWhitespaceBefore, final Object cId, final Object cWhitespaceAfter, final Object cContent, final Object anno_silver_core_location) {
		this(null, cParam, cWhitespaceBefore, cId, cWhitespaceAfter, cContent, anno_silver_core_location);
		
	}
	
	// Child Accessors
	private Object childParam;
	/**
	 * common.Util.demand forces the stored value and the result is written back to the field. A
	 * thunk is therefore evaluated at most once, and getChildLazy later sees the forced value.
	 */
	public final silver.compiler.extension.doc.core.doclang.TParam_t getChild__G_4() {
		final Object dividedResult = common.Util.demand(childParam);
		childParam = dividedResult;
		return (silver.compiler.extension.doc.core.doclang.TParam_t)dividedResult;
	}
	
	private Object childWhitespaceBefore;
	public final silver.compiler.extension.doc.core.doclang.TWhitespace_t getChild__G_3() {
		final Object dividedResult = common.Util.demand(childWhitespaceBefore);
		childWhitespaceBefore = dividedResult;
		return (silver.compiler.extension.doc.core.doclang.TWhitespace_t)dividedResult;
	}
	
	private Object childId;
	public final silver.compiler.extension.doc.core.doclang.TId_t getChild_id() {
		final Object dividedResult = common.Util.demand(childId);
		childId = dividedResult;
		return (silver.compiler.extension.doc.core.doclang.TId_t)dividedResult;
	}
	
	private Object childWhitespaceAfter;
	public final silver.compiler.extension.doc.core.doclang.TWhitespace_t getChild__G_1() {
		final Object dividedResult = common.Util.demand(childWhitespaceAfter);
		childWhitespaceAfter = dividedResult;
		return (silver.compiler.extension.doc.core.doclang.TWhitespace_t)dividedResult;
	}
	
	private Object childContent;
	/**
	 * The cast throws ClassCastException if the forced content is not an NDclCommentLines; getType
	 * relies on this getter when it checks the child's type.
	 */
	public final silver.compiler.extension.doc.core.doclang.NDclCommentLines getChild_content() {
		final Object dividedResult = common.Util.demand(childContent);
		childContent = dividedResult;
		return (silver.compiler.extension.doc.core.doclang.NDclCommentLines)dividedResult;
	}
	
	
	
	@Override
	public final Object getChild(final int index) {
		// Forces the child at the given position. Any index outside 0–4 returns null rather than
		// throwing.
		switch (index) {
		case 0: return getChild__G_4();
		case 1: return getChild__G_3();
		case 2: return getChild_id();
		case 3: return getChild__G_1();
		case 4: return getChild_content();
		default: return null;
		}
	}
	
	@Override
	public final Object getChildLazy(final int index) {
		// Returns the raw field without forcing it. The result is a thunk or a forced value,
		// depending on whether the matching getter has run yet.
		switch (index) {
		case 0: return childParam;
		case 1: return childWhitespaceBefore;
		case 2: return childId;
		case 3: return childWhitespaceAfter;
		case 4: return childContent;
		default: return null;
		}
	}
	
	@Override
	public final common.Lazy getChildDecSite(final int index) {
		// No child of this production has a decoration site, so every index yields null.
		switch (index) {
		default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 5;
	}
	
	// Synthesized accessors
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclCommentBlock.num_syn_attrs];
	
	@Override
	public final common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	
	@Override
	public final common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	
	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	
	@Override
	public final common.Lazy[][] getLocalTransInheritedAttributes(final int i) { return localTransInheritedAttributes[i]; }
	
	@Override
	public final common.Lazy[][] getChildTransInheritedAttributes(final int i) { return childTransInheritedAttributes[i]; }
	
	@Override
	public final common.Lazy[] getLocalTransDecSites(final int i) { return localTransDecSites[i]; }
	
	@Override
	public final common.Lazy[] getChildTransDecSites(final int i) { return childTransDecSites[i]; }
	
	// Surrogate accessors
	
	@Override
	public common.Node evalUndecorate(common.DecoratedNode context) {
		// Builds a fresh node that reuses the four token fields as currently stored. Only content
		// is replaced, by its undecorated form taken from the context. The unique flag resets to
		// false and origin to null through the six-argument constructor.
		return new silver.compiler.extension.doc.core.doclang.PparamBlock(childParam, childWhitespaceBefore, childId, childWhitespaceAfter, context.childUndecoratedLazy(i_content), anno_silver_core_location);
	}
	
	@Override
	public final boolean hasForward() {
		// Because this returns false, evalForward below is not expected to be reached; it throws
		// if called.
		return false;
	}
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:doclang:paramBlock erroneously claimed to forward");
	}
	
	@Override
	public final common.Lazy getForwardInheritedAttributes(final int i) {
		// Indexed by NDclCommentBlock's inherited attribute numbers, which is the size the array
		// was created with.
		return forwardInheritedAttributes[i];
	}
	@Override
	public final common.Lazy getLocal(final int i0) { return localAttributes[i0]; }
	@Override
	public final common.Lazy getLocalDecSite(final int i0) { return localDecSites[i0]; }
	@Override
	public final boolean getLocalIsForward(final int i0) { return localIsForward[i0]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	
	// End of Surrogate accessors
	
	@Override
	public final String getName() {
		return "silver:compiler:extension:doc:core:doclang:paramBlock";
	}
	
	@Override
	public final common.TypeRep getType() {
		// Unifies each child's runtime type with its declared type, from child 0 to 4, which
		// forces all five children. The first mismatch raises SilverInternalError, and its catch
		// wraps it in a TraceException naming that child. The result is always the fixed
		// DclCommentBlock type.
		try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Param_t"), common.Reflection.getType(this.getChild__G_4()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch(final SilverException ex) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:doc:core:doclang:paramBlock'", ex);
		}
		try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), common.Reflection.getType(this.getChild__G_3()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch(final SilverException ex) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:doc:core:doclang:paramBlock'", ex);
		}
		try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), common.Reflection.getType(this.getChild_id()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch(final SilverException ex) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:doc:core:doclang:paramBlock'", ex);
		}
		try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), common.Reflection.getType(this.getChild__G_1()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch(final SilverException ex) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:doc:core:doclang:paramBlock'", ex);
		}
		try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), common.Reflection.getType(this.getChild_content()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch(final SilverException ex) {
			throw new TraceException("While constructing type of child 'content' of production 'silver:compiler:extension:doc:core:doclang:paramBlock'", ex);
		}
		return new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
	}
	
	static void initProductionAttributeDefinitions() {
		// The body attribute is a right-nested chain of string appends: the opening literal, the
		// id lexeme, "`**\\\n ", the content's body, and then the closing literal. For example,
		// lexeme x and content body "The input." give "{{< hint info >}}\n**Parameter `x`**\\\n
		// The input.\n{{< /hint >}}". Each tail is wrapped in a Thunk, so it is deferred until
		// append demands it.
		silver.compiler.extension.doc.core.doclang.PparamBlock.synthesizedAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
					new common.StringCatter("{{< hint info >}}\n**Parameter `"),
					new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
								((silver.compiler.extension.doc.core.doclang.TId_t)context.childAsIs(silver.compiler.extension.doc.core.doclang.PparamBlock.i_id)).lexeme,
								new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
											new common.StringCatter("`**\\\n "),
											new common.Thunk(new common.Thunk.Evaluable() {
												public final Object eval() {
													// The content's body is fetched lazily from the
													// decorated content child. It does not come from the
													// raw childContent field.
													return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
														context.childDecoratedSynthesizedLazy(silver.compiler.extension.doc.core.doclang.PparamBlock.i_content, silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines),
														new common.StringCatter("\n{{< /hint >}}")
													}, null);
												}
											})
										}, null);
									}
								})
							}, null);
						}
					})
				}, null);
			}
		};
		// A parameter block contributes nothing to otherBlocks, so it yields the empty list.
		silver.compiler.extension.doc.core.doclang.PparamBlock.synthesizedAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		};
		// Yields a one-element list holding a pair of the identifier lexeme and this node's own
		// body attribute, for example (x, the hint text above). The body is read through
		// contextSynthesizedLazy, so the pair reuses the text defined above and does not rebuild
		// it.
		silver.compiler.extension.doc.core.doclang.PparamBlock.synthesizedAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							return new silver.core.Ppair(false, ((silver.compiler.extension.doc.core.doclang.TId_t)context.childAsIs(silver.compiler.extension.doc.core.doclang.PparamBlock.i_id)).lexeme, context.contextSynthesizedLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock));
						}
					}), common.ConsCell.nil);
			}
		};
		// configArgs is always the empty list for this production.
		silver.compiler.extension.doc.core.doclang.PparamBlock.synthesizedAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		};
	}
	
	/**
	 * Runtime type information for this production. reify builds a node from AST values, checking
	 * shape and types first; constructDirect builds one from plain arrays.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PparamBlock> {
	    @Override
	    public PparamBlock reify(final NAST original, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] namedAnnoNames, final NAST[] namedAnnoASTs) {
	        // Java assertions apply this length check only when they are enabled; the explicit
	        // checks below throw SilverError regardless.
	        assert (namedAnnoNames.length == namedAnnoASTs.length);
	        int iaLocation = 0;
	    	
	    	// safety first
	    	final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
	    	// The requested result type must unify with DclCommentBlock; otherwise reify fails
	    	// before any child is touched.
	    	if (!common.TypeRep.unify(resultType, givenType))
	    	    throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:paramBlock AST.");
	    	
	    	// Exactly five child ASTs are required, one per child position.
	    	if (childASTs.length != 5) throw new SilverError("Production silver:compiler:extension:doc:core:doclang:paramBlock expected 5 child(ren), but got " + childASTs.length + ".");
	    	
	    	final String[] expectedAnnoNames = { "silver:core:location" };
	    	// The annotation names must equal exactly one entry, "silver:core:location", so a
	    	// missing or extra annotation is rejected. This also ensures that namedAnnoASTs[0] is
	    	// the matching position read below.
	    	if (!Arrays.equals(namedAnnoNames, expectedAnnoNames))
	    	    throw new SilverError("Production silver:compiler:extension:doc:core:doclang:paramBlock expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(namedAnnoNames, "none") + ".");
	    	
	    	// initialize reified children
	    	Object cParam = null;
	    	try {
	    	    // Each child is reified in position order against its declared type. A failure is
	    	    // rethrown with the production name, the child name, the child count 5 and the
	    	    // failing position; here that position is 0.
	    	    cParam = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Param_t"), childASTs[0]);
	    	} catch (SilverException r) {
	    	    throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:paramBlock", "_G_4", 5, 0, r);
	    	}
	    	Object cWhitespaceBefore = null;
	    	try {
	    	    cWhitespaceBefore = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[1]);
	    	} catch (SilverException r) {
	    	    throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:paramBlock", "_G_3", 5, 1, r);
	    	}
	    	Object cId = null;
	    	try {
	    	    cId = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), childASTs[2]);
	    	} catch (SilverException r) {
	    	    throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:paramBlock", "id", 5, 2, r);
	    	}
	    	Object cWhitespaceAfter = null;
	    	try {
	    	    cWhitespaceAfter = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[3]);
	    	} catch (SilverException r) {
	    	    throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:paramBlock", "_G_1", 5, 3, r);
	    	}
	    	Object cContent = null;
	    	try {
	    	    cContent = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), childASTs[4]);
	    	} catch (SilverException r) {
	    	    throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:paramBlock", "content", 5, 4, r);
	    	}
	    	
	    	// initialize reified annotations
	    	Object anno_silver_core_location = null;
	    	try {
	    	    // The location AST is reified as silver:core:Location; its failure is reported
	    	    // through the annotation-specific trace exception.
	    	    anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), namedAnnoASTs[0]);
	    	} catch (SilverException r) {
	    	    throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:paramBlock", "silver:core:location", r);
	    	}
	    	// Uses the six-argument constructor, so the node gets a null origin and
	    	// isUniqueInvocation false.
	    	return new PparamBlock(cParam, cWhitespaceBefore, cId, cWhitespaceAfter, cContent, anno_silver_core_location);
	    }
	
	    @Override
	    public PparamBlock constructDirect(final Object[] children, final Object[] annotations) {
	    	// The counter walks the children in constructor order and is reset to 0 for the
	    	// annotations. The arrays need at least five entries and one entry respectively, or
	    	// indexing throws ArrayIndexOutOfBoundsException.
	    	int counter = 0;
	    	final Object cParam = children[counter];
	    	counter++;
	    	final Object cWhitespaceBefore = children[counter];
	    	counter++;
	    	final Object cId = children[counter];
	    	counter++;
	    	final Object cWhitespaceAfter = children[counter];
	    	counter++;
	    	final Object cContent = children[counter];
	    	counter++;
	    	
	    	counter = 0;
	    	final Object anno_silver_core_location = annotations[counter];
	    	counter++;
	    	
	    	final PparamBlock result = new PparamBlock(cParam, cWhitespaceBefore, cId, cWhitespaceAfter, cContent, anno_silver_core_location);
	    	return result;
	    }
	    
	    @Override
	    public String getName() { return "silver:compiler:extension:doc:core:doclang:paramBlock"; }
	
	    @Override
	    public common.RTTIManager.Nonterminalton<NDclCommentBlock> getNonterminalton() {
	        return NDclCommentBlock.nonterminalton;
	    }

	    @Override
	    public String getTypeUnparse() {
	        // Signature text: only the third and fifth children are named (id and content); the
	        // two Whitespace_t and the Param_t children are unnamed.
	        return "top::DclCommentBlock ::= Param_t Whitespace_t id::Id_t Whitespace_t content::DclCommentLines ";
	    }

	    @Override
	    public int getChildCount() {
	        // Matches the five child ASTs required by reify and the five entries read by
	        // constructDirect.
	        return 5;
	    }

	    @Override
	    public int getAnnoCount() {
	        // One annotation, the location checked by name in reify.
	        return 1;
	    }

	    public String[] getOccursInh() {
	        return PparamBlock.occurs_inh;
	    }

	    @Override
	    public String[] getChildTypes() {
	        return PparamBlock.childTypes;
	    }

	    @Override
	    public common.Lazy[][] getChildInheritedAttributes() {
	        return PparamBlock.childInheritedAttributes;
	    }
	
	}
	
	/**
	 * A single shared Prodleton instance, returned by getProdleton for every PparamBlock node.
	 */
	public static final common.RTTIManager.Prodleton<PparamBlock> prodleton = new Prodleton();
	
	@Override
	public final common.RTTIManager.Prodleton<PparamBlock> getProdleton() {
		return prodleton;
	}
	
	public final static class Factory extends NodeFactory<silver.compiler.extension.doc.core.doclang.NDclCommentBlock> {
		public Factory() {}
		@Override
		public final silver.compiler.extension.doc.core.doclang.NDclCommentBlock invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Array positions 0–4 map directly onto the constructor's child order, and
			// annotations[0] is the location. No length check is made here.
			return new PparamBlock(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		
	
		@Override
		public final common.AppTypeRep getType() {
			// Curried function type built inside out. A five-argument function with the named
			// parameter "location" is applied in turn to Param_t, Whitespace_t, Id_t,
			// Whitespace_t, DclCommentLines and Location, and the outermost layer supplies
			// DclCommentBlock as the result.
			return new common.AppTypeRep(
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.AppTypeRep(
								new common.AppTypeRep(
									new common.AppTypeRep(
										new common.FunctionTypeRep(
											5,
											new String[] {
												"location"
											}
										),
										new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Param_t")
									),
									new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")
								),
								new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t")
							),
							new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")
						),
						new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines")
					),
					new common.BaseTypeRep("silver:core:Location")
				),
				new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock")
			);
		}
	
		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:paramBlock";
		}
	}
	/**
	 * A shared Factory instance, typed by the nonterminal so callers can build a block without
	 * naming PparamBlock.
	 */
	public static final NodeFactory<NDclCommentBlock> factory = new Factory();
	

}
