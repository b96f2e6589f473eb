/*
 * Builds one node of the doc-comment tree: a leading run of comment lines followed by a sequence
 * of strict blocks, together with the rules for its attributes. Children are stored as possibly
 * unevaluated values and forced the first time their getters run; the getters then cache the
 * forced value in the field. Attribute lookup goes through static Lazy tables sized from counts in
 * Init, and their entries stay null until initProductionAttributeDefinitions fills them. The
 * nested Prodleton rebuilds the node from a reflected AST after checking the result type, child
 * count and annotation names, while Factory builds it from positional arrays. otherBlocks puts a
 * ("normal", body of the first child) pair in front of the second child's otherBlocks list, and
 * paramBlocks and configArgs are taken straight from the second child.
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

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Ppair;

public final class PinitialCommentBlocks extends NDclCommentBlocks {
  /**
   * Child positions: getChild, getChildLazy and the per-child attribute tables all use 0 for block
   * and 1 for blocks.
   */
  public static final int i_block = 0;
  public static final int i_blocks = 1;
  /**
   * Reflection uses this singleton to reify or construct the production, and getProdleton returns
   * it.
   */
  public static final RTTIManager.Prodleton<PinitialCommentBlocks> prodleton = new PinitialCommentBlocks.Prodleton();
  public static final NodeFactory<NDclCommentBlocks> factory = new PinitialCommentBlocks.Factory();
/**
 * Holds either an unevaluated value or, once getChild_block has run, the forced NDclCommentLines
 * that replaced it.
 */
private Object child_block;
private Object child_blocks;
/**
 * origin is accepted but not kept here; the location value is handed to the superclass along with
 * the uniqueness flag.
 */
public PinitialCommentBlocks(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_block, final Object c_blocks, final Object a_silver_core_location) {
	super(isUniqueInvocation, a_silver_core_location);

	this.child_block = c_block;
	this.child_blocks = c_blocks;
}

/**
 * Delegates with isUniqueInvocation set to false.
 */
public PinitialCommentBlocks(final NOriginInfo origin, final Object c_block, final Object c_blocks, final Object a_silver_core_location) {
  this(origin, false, c_block, c_blocks, a_silver_core_location);
}

/**
 * Delegates with a null origin.
 */
public PinitialCommentBlocks(final boolean isUniqueInvocation, final Object c_block, final Object c_blocks, final Object a_silver_core_location) {
  this(null, isUniqueInvocation, c_block, c_blocks, a_silver_core_location);
}

public PinitialCommentBlocks(final Object c_block, final Object c_blocks, final Object a_silver_core_location) {
  this(null, c_block, c_blocks, a_silver_core_location);
}
public final NDclCommentLines getChild_block() {
  // Util.demand forces a deferred child, and writing the result back lets later calls skip the
  // forcing; the cast throws ClassCastException if the child is of another type.
  NDclCommentLines result = (NDclCommentLines) (common.Util.demand(child_block));
  child_block = result;
  return result;
}
public final NDclCommentStrictBlocks getChild_blocks() {
  NDclCommentStrictBlocks result = (NDclCommentStrictBlocks) (common.Util.demand(child_blocks));
  child_blocks = result;
  return result;
}
/**
 * Returns the forced child for index 0 or 1; any other index yields null instead of throwing.
 */
public Object getChild(final int index) {
	switch (index) {
		case 0:
			return this.getChild_block();
		case 1:
			return this.getChild_blocks();
		
		default:
			return null;
	}
}
/**
 * Does not force anything, so the result is a deferred value or an already forced node, depending
 * on whether the typed getter has run.
 */
public Object getChildLazy(final int index) {
	switch (index) {
		case 0:
			return this.child_block;
		case 1:
			return this.child_blocks;
		
		default:
			return null;
	}
}
/**
 * No child has a declaration-site entry, so every index returns null.
 */
public Lazy getChildDecSite(final int index) {
	switch (index) {
		
		default:
			return null;
	}
}
public final int getNumberOfChildren() {
	return 2;
}
/**
 * index is an attribute id from Init; an id outside the table throws
 * ArrayIndexOutOfBoundsException, and an id with no rule in this production returns null.
 */
public Lazy getSynthesized(final int index) {
	return PinitialCommentBlocks.synthesizedAttributes[index];
}
public Lazy[] getLocalInheritedAttributes(final int key) {
	return PinitialCommentBlocks.localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
	return PinitialCommentBlocks.childInheritedAttributes[key];
}
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
	return PinitialCommentBlocks.localTransInheritedAttributes[key];
}
public Lazy[][] getChildTransInheritedAttributes(final int key) {
	return PinitialCommentBlocks.childTransInheritedAttributes[key];
}
public Lazy[] getLocalTransDecSites(final int key) {
	return PinitialCommentBlocks.localTransDecSites[key];
}
public Lazy[] getChildTransDecSites(final int key) {
	return PinitialCommentBlocks.childTransDecSites[key];
}
/**
 * Rebuilds the plain node from each child's undecorated form and keeps the same location. Because
 * it uses the three-argument constructor, origin is null and isUniqueInvocation is false.
 */
public Node evalUndecorate(final DecoratedNode context) {
	return (new silver.compiler.extension.doc.core.doclang.PinitialCommentBlocks(context.childUndecoratedLazy(i_block), context.childUndecoratedLazy(i_blocks), this.anno_silver_core_location));
}
/**
 * This production does not forward, so evalForward only throws.
 */
public boolean hasForward() {
	return false;
}
public Node evalForward(final DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:doclang:initialCommentBlocks erroneously claimed to forward");
}
public Lazy getForwardInheritedAttributes(final int index) {
	return PinitialCommentBlocks.forwardInheritedAttributes[index];
}
public Lazy getLocal(final int key) {
	return PinitialCommentBlocks.localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
	return PinitialCommentBlocks.localDecSites[key];
}
public boolean getLocalIsForward(final int key) {
	return PinitialCommentBlocks.localIsForward[key];
}
public final int getNumberOfLocalAttrs() {
	return PinitialCommentBlocks.num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
	return PinitialCommentBlocks.occurs_local[index];
}
public String getName() {
	return "silver:compiler:extension:doc:core:doclang:initialCommentBlocks";
}
/**
 * Each child's runtime type must unify with its declared nonterminal; the result type itself is
 * fixed.
 */
public final TypeRep getType() {
	try {
		// The try also catches any SilverException raised while reading the child's type, so both
		// that and a failed unification reach the caller as a TraceException naming child 'block'.
		final boolean _unify0 = TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), (common.Reflection.getType(this.getChild_block())));
		if (!_unify0) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (common.exceptions.SilverException _ex) {
		throw new common.exceptions.TraceException("While constructing type of child 'block' of production 'silver:compiler:extension:doc:core:doclang:initialCommentBlocks'", _ex);
	}
	try {
		final boolean _unify0 = TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks"), (common.Reflection.getType(this.getChild_blocks())));
		if (!_unify0) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (common.exceptions.SilverException _ex) {
		throw new common.exceptions.TraceException("While constructing type of child 'blocks' of production 'silver:compiler:extension:doc:core:doclang:initialCommentBlocks'", _ex);
	}
	return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks");
}
public static final class Prodleton extends RTTIManager.Prodleton<PinitialCommentBlocks> {
	@Override
	public PinitialCommentBlocks reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// annotationNames and annotationASTs are parallel arrays, so equal lengths are required
		// before indexing one by the position of a name in the other.
		assert annotationNames.length == annotationASTs.length;
		//The result type isn't about the production itself.
		//But about the nonterminal this'll be used at.
		//So check that the result type is the actual production result type.
		final int _i_silver_core_location = 0;
		
		//Production Result Type
		{
			// The type the caller asks for must unify with DclCommentBlocks; otherwise a
			// SilverError reports both types.
			final BaseTypeRep _givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks");
			if (!TypeRep.unify(resultType, (_givenType))) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + _givenType.toString() + " production silver:compiler:extension:doc:core:doclang:initialCommentBlocks AST.");
			}
		}
		
		//Check child count sanity
		if (childASTs.length != 2) {
			// The message reports the actual number of children found.
			throw new SilverError("Production silver:compiler:extension:doc:core:doclang:initialCommentBlocks expected 2 child(ren), but got " + (childASTs.length) + ".");
		}
		
		//Check annotation count and names sanity
		{
			final String[] _prod_anno_names = {"silver:core:location"};
			// Arrays.equals compares element by element, so the names must match in count and
			// order; the only accepted list is exactly silver:core:location.
			if (!Arrays.equals(annotationNames, (_prod_anno_names))) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:initialCommentBlocks expected " + (common.Util.namesToString(_prod_anno_names, "no")) + " annotation(s), but got " + (common.Util.namesToString(annotationNames, "none")) + ".");
			}
		}
		
		
		// Local Variable Declarations
		final Object _reflect_child_block;
		final Object _reflect_child_blocks;
		final Object _reflect_anno_silver_core_location;
		// Child Reflection
		try {
			// Each child is reified against its declared nonterminal. A failure is wrapped with
			// the production name, the child name, the child count 2 and the child's position, so
			// the error points at the faulty subtree.
			_reflect_child_block = common.Reflection.reify(rules,new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), childASTs[0]);
		} catch (common.exceptions.SilverException _ex) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:initialCommentBlocks", "block", 2, 0, _ex);
		}
		try {
			_reflect_child_blocks = common.Reflection.reify(rules,new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks"), childASTs[1]);
		} catch (common.exceptions.SilverException _ex) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:initialCommentBlocks", "blocks", 2, 1, _ex);
		}
		
		// Annotation Reflection
		try {
			// The location annotation is reified as silver:core:Location from the single slot
			// checked above.
			_reflect_anno_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[_i_silver_core_location]);
		} catch (common.exceptions.SilverException _ex) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:initialCommentBlocks", "silver:core:location", _ex);
		}
		
		return new PinitialCommentBlocks(_reflect_child_block, _reflect_child_blocks, _reflect_anno_silver_core_location);
	}
	
	@Override
	public PinitialCommentBlocks constructDirect(final Object[] children, final Object[] annos) {
		// children and annos are separate arrays, both read by position, so the counter restarts
		// at 0 for annos. Extra entries are ignored, and too few entries throw
		// ArrayIndexOutOfBoundsException.
		int _counter = 0;
		final Object c_block = children[_counter];
		_counter++;
		final Object c_blocks = children[_counter];
		_counter++;
		
		_counter = 0;
		final Object a_silver_core_location = annos[_counter];
		_counter++;
		return new PinitialCommentBlocks(c_block, c_blocks, a_silver_core_location);
	}
	
	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:initialCommentBlocks";
	}
	
	@Override
	public RTTIManager.Nonterminalton<NDclCommentBlocks> getNonterminalton() {
		return NDclCommentBlocks.nonterminalton;
	}
	
	@Override
	public String getTypeUnparse() {
		// Readable signature of the production: the result nonterminal and the two named children
		// with their types.
		return "top::DclCommentBlocks ::= block::DclCommentLines blocks::DclCommentStrictBlocks ";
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
		return PinitialCommentBlocks.occurs_inh;
	}

	
	@Override
	public String[] getChildTypes() {
		return PinitialCommentBlocks.childTypes;
	}
	
	@Override
	public Lazy[][] getChildInheritedAttributes() {
		return PinitialCommentBlocks.childInheritedAttributes;
	}
}
public RTTIManager.Prodleton<PinitialCommentBlocks> getProdleton() {
	return PinitialCommentBlocks.prodleton;
}
public static final class Factory extends NodeFactory<NDclCommentBlocks> {
	/**
	 * originCtx is not used; children[0] is block, children[1] is blocks and annotations[0] is the
	 * location.
	 */
	public final NDclCommentBlocks invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PinitialCommentBlocks(children[0], children[1], annotations[0]);
	}
	/**
	 * A curried type built inside out: the function head is applied in turn to DclCommentLines,
	 * DclCommentStrictBlocks and Location, and the outermost application gives the
	 * DclCommentBlocks result.
	 */
	public final AppTypeRep getType() {
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}),
			new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines")),
			new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks")),
			new BaseTypeRep("silver:core:Location")),
			new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks"));
	}
	public final String toString() {
		return "silver:compiler:extension:doc:core:doclang:initialCommentBlocks";
	}
}
//Child types
public static final String[] childTypes = new String[] {
	"silver:compiler:extension:doc:core:doclang:DclCommentLines", 
	"silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks"};
/**
 * Init supplies this count, and every local attribute table below is sized from it.
 */
public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_initialCommentBlocks;
//Occurs-on arrays for decorated access
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * initProductionAttributeDefinitions never writes to this table.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * The outer dimension has one slot per child; the static block sizes each inner array from that
 * child's nonterminal attribute counts.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
static {
	// Inherited tables are sized by the child's inherited-attribute count, and translation tables
	// by its synthesized-attribute count.
	PinitialCommentBlocks.childInheritedAttributes[0] = new Lazy[NDclCommentLines.num_inh_attrs];
	PinitialCommentBlocks.childTransInheritedAttributes[0] = new Lazy[NDclCommentLines.num_syn_attrs][];
	PinitialCommentBlocks.childTransDecSites[0] = new Lazy[NDclCommentLines.num_syn_attrs];
	PinitialCommentBlocks.childInheritedAttributes[1] = new Lazy[NDclCommentStrictBlocks.num_inh_attrs];
	PinitialCommentBlocks.childTransInheritedAttributes[1] = new Lazy[NDclCommentStrictBlocks.num_syn_attrs][];
	PinitialCommentBlocks.childTransDecSites[1] = new Lazy[NDclCommentStrictBlocks.num_syn_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Fills three entries of the synthesized table; every other synthesized attribute of
 * DclCommentBlocks stays null in this production.
 */
static void initProductionAttributeDefinitions() {
	PinitialCommentBlocks.synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = 
new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// Returns a cons list headed by a pair of "normal" and the first child's body, with the
		// second child's otherBlocks as its tail. Both head and tail are deferred, so neither
		// child attribute is computed until the list is read. For example, if blocks yields [(k,
		// b)], the result is [("normal", body), (k, b)]. The new OriginContext records this node
		// as the origin of the list.
		return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Ppair(false, new StringCatter("normal"), (context.<silver.compiler.extension.doc.core.doclang.NDclCommentLines>childDecoratedSynthesizedLazy(0, silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines))); } }), (context.<silver.compiler.extension.doc.core.doclang.NDclCommentStrictBlocks>childDecoratedSynthesizedLazy(1, silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks)) );
	}
};
	PinitialCommentBlocks.synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = 
new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// paramBlocks comes unchanged from the strict blocks; the leading comment lines add
		// nothing to it.
		return context.<silver.compiler.extension.doc.core.doclang.NDclCommentStrictBlocks>childDecorated(1).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
	}
};
	PinitialCommentBlocks.synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = 
new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// configArgs is also taken directly from child 1, so only the strict blocks can supply
		// configuration arguments.
		return context.<silver.compiler.extension.doc.core.doclang.NDclCommentStrictBlocks>childDecorated(1).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
	}
};
}
}
