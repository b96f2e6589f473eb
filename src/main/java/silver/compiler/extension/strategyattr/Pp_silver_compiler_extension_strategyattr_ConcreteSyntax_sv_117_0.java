/*
 * Represents one parse-tree node of the form 'reduce' '(' s ')', where s is a nested strategy
 * expression. The four children are held lazily in instance fields and forced on first access. The
 * attribute equations live in static tables shared by every instance.
 * initProductionAttributeDefinitions fills those tables with equations for unparse, for ast and
 * for the givenGenName passed down to s. It writes into the slot for s, so the static block that
 * allocates that slot must run first. Nodes are built by the constructors, by Factory from
 * positional arrays, or by Prodleton from reflected ASTs.
 */
package silver.compiler.extension.strategyattr;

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

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0 extends NStrategyExpr_c {

		/**
		 * Child indices follow source order: 'reduce' is 0, '(' is 1, s is 2 and ')' is 3. The
		 * constructors, reify, constructDirect and Factory all rely on this order.
		 */
		public static final int i__G_3 = 0;public static final int i__G_2 = i__G_3 + 1;public static final int i_s = i__G_2 + 1;public static final int i__G_0 = i_s + 1;
		/**
		 * childTypes holds an entry only at index 2. The three terminal children have null entries
		 * because only s is a nonterminal.
		 */
		public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0;public static final String[] childTypes = {null,null,"silver:compiler:extension:strategyattr:StrategyExpr_c",null};
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * The per-child tables have four outer slots, one per child. Only the slot at i_s is filled in by
 * the static block; the others stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
public static final Lazy[][] childTransDecSites = new Lazy[4][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
/**
 * All four children use -1 in childInhContextTypeVars. The local-attribute arrays are sized by
 * num_local_attrs and may be empty.
 */
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][]; public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1};public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object childReduce;private Object childLParen;private Object childS;private Object childRParen;
static {
	// only the nonterminal child 's' receives inherited attributes
	childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
	// The transparent-inherited table for s gets one row per synthesized attribute, and each row
	// starts out null.
	childTransInheritedAttributes[i_s] = new Lazy[num_syn_attrs][];
	childTransDecSites[i_s] = new Lazy[num_syn_attrs];
}
/**
 * A single Prodleton and a single Factory are shared by every instance. getProdleton returns the
 * Prodleton, and callers use the Factory to build nodes from arrays.
 */
public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0> prodleton = new Prodleton(); 
        public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
 public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object childReduce, final Object childLParen, final Object childS, final Object childRParen, final Object annotation_silver_core_location){
				// The four constructors all chain to the first one. A missing origin defaults to
				// null and a missing isUniqueInvocation defaults to false. Only the children and
				// the location go into fields, and the location is handed to the superclass.
				super(isUniqueInvocation, annotation_silver_core_location);this.childReduce = childReduce;this.childLParen = childLParen;this.childS = childS;this.childRParen = childRParen;}public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0(final NOriginInfo origin, final  Object childReduce, final  Object childLParen, final  Object childS, final  Object childRParen, final  Object annotation_silver_core_location){this(origin, false, childReduce, childLParen, childS, childRParen, annotation_silver_core_location);}public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0(final boolean isUniqueInvocation, final  Object childReduce, final  Object childLParen, final  Object childS, final  Object childRParen, final  Object annotation_silver_core_location){this(null, isUniqueInvocation, childReduce, childLParen, childS, childRParen, annotation_silver_core_location);}public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0( final  Object childReduce, final  Object childLParen, final  Object childS, final  Object childRParen, final  Object annotation_silver_core_location){this(null, childReduce, childLParen, childS, childRParen, annotation_silver_core_location);}public final TReduce_t getChild__G_3(){
    	// Util.demand forces the stored child. The result is written back into the field, so later
    	// calls reuse it instead of demanding it again.
    	final TReduce_t undecChild = (TReduce_t) Util.demand(childReduce);
        childReduce = undecChild;
        return undecChild;
    }

/**
 * Follows the same demand-and-cache pattern as getChild__G_3, for the '(' terminal.
 */
public final TLParen_t getChild__G_2(){
    	final TLParen_t undecChild = (TLParen_t) Util.demand(childLParen);
        childLParen = undecChild;
        return undecChild;
    }

/**
 * Follows the same demand-and-cache pattern for s. The cast fails if the stored value is not an
 * NStrategyExpr_c.
 */
public final NStrategyExpr_c getChild_s(){
    	final NStrategyExpr_c undecChild = (NStrategyExpr_c) Util.demand(childS);
        childS = undecChild;
        return undecChild;
    }

/**
 * Follows the same demand-and-cache pattern for the ')' terminal.
 */
public final TRParen_t getChild__G_0(){
    	final TRParen_t undecChild = (TRParen_t) Util.demand(childRParen);
        childRParen = undecChild;
        return undecChild;
    }

/**
 * getChild goes through the caching getters, so it forces the child. getChildLazy returns the
 * field as stored, which is the undemanded value until a getter has run. Any index outside 0..3
 * returns null, and getChildDecSite returns null for every index.
 */
@Override public Object getChild(final int index){switch (index){case i__G_3: return getChild__G_3();case i__G_2: return getChild__G_2();case i_s: return getChild_s();case i__G_0: return getChild__G_0();default: return null;}}@Override public Object getChildLazy(final int index){switch (index){case i__G_3: return this.childReduce;case i__G_2: return this.childLParen;case i_s: return this.childS;case i__G_0: return this.childRParen;default: return null;}}@Override public Lazy getChildDecSite(final int index){switch(index){default: return null;}}@Override public final int getNumberOfChildren(){return 4;}@Override
public Lazy getSynthesized(final int i){return this.synthesizedAttributes[i];}@Override
public Lazy[] getLocalInheritedAttributes(final int key){return this.localInheritedAttributes[key];}@Override
public Lazy[] getChildInheritedAttributes(final int key){return this.childInheritedAttributes[key];}@Override
public Lazy[][] getLocalTransInheritedAttributes(final int key){return this.localTransInheritedAttributes[key];}@Override
public Lazy[][] getChildTransInheritedAttributes(final int key){return this.childTransInheritedAttributes[key];}@Override
public Lazy[] getLocalTransDecSites(final int key) { return this.localTransDecSites[key]; }
@Override
public Lazy[] getChildTransDecSites(final int key) { return this.childTransDecSites[key]; }
@Override
public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node with the same terminals and location. Only s is taken from the
		// decorated context, through childUndecoratedLazy, so changes made to s while it was
		// decorated carry into the copy.
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0( this.childReduce,  this.childLParen, context.childUndecoratedLazy(i_s ), this.childRParen, this.anno_silver_core_location);}@Override
public boolean hasForward(){
		// This production never forwards. Any call to evalForward is a runtime error.
		return false;}@Override
public Node evalForward(final DecoratedNode context){
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0 erroneously claimed to forward");}@Override
public Lazy getForwardInheritedAttributes(final int i) {
	return forwardInheritedAttributes[i];
}

@Override
public Lazy getLocal(final int index) {return localAttributes[index];}@Override
public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
@Override
public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
@Override
public final int getNumberOfLocalAttrs() {return num_local_attrs;}
@Override
public final String getNameOfLocalAttr(final int index) {return occurs_local[index];}@Override
public String getName(){ return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0";}
@Override
public final TypeRep getType() {
// Each child is forced and its runtime type is unified with its declared type. A mismatch raises
// SilverInternalError, which is wrapped in a TraceException naming the child. When all four checks
// pass, the result is always StrategyExpr_c.
try{if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Reduce_t"),Reflection.getType((getChild__G_3())))){throw new SilverInternalError("Unification failed.");}
} catch(SilverException sx) { throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0'", sx); }
try{if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"),Reflection.getType((getChild__G_2())))){throw new SilverInternalError("Unification failed.");}
} catch(SilverException sx) { throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0'", sx); }
try{if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"),Reflection.getType((getChild_s())))){throw new SilverInternalError("Unification failed.");}
} catch(SilverException sx) { throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0'", sx); }
try{if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"),Reflection.getType((getChild__G_0())))){throw new SilverInternalError("Unification failed.");}
} catch(SilverException sx) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0'", sx); }
	// The result type does not depend on the children, because this production has no type
	// variables.
	return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
}static void initProductionAttributeDefinitions(){
		// unparse is built as "reduce(" followed by s's unparse and then ")". For example, if s
		// unparses to "id", the result is "reduce(id)". The nested StringCatters defer the
		// concatenation.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx; return new StringCatter(new StringCatter("reduce("), new StringCatter((StringCatter) context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(")"))); } }
;
// ast builds a Preduce from four parts. The first is false. The second is s's ast, taken lazily
// through childDecoratedSynthesizedLazy. The third is this node's own inherited givenGenName, also
// lazy. The last is a Thunk that fetches the location annotation from the term that was decorated.
// None of these parts is evaluated until Preduce demands it.
synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx; return new Preduce(false, context.childDecoratedSynthesizedLazy(i_s, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }
;
// s inherits this node's givenGenName with "_reduce_arg" appended through the String semigroup's
// append. For example, a parent name "foo" gives s the name "foo_reduce_arg". This write needs
// childInheritedAttributes[i_s] to be allocated by the static block first.
childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx; return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_reduce_arg")}, null); } }
;
}public static final class Factory extends NodeFactory<NStrategyExpr_c>{@Override public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations){return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0(children[i__G_3], children[i__G_2], children[i_s], children[i__G_0], annotations[0]);}@Override public final AppTypeRep getType() {return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:Reduce_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));}@Override public final String toString() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0";}}public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0> {@Override
public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0 reify(final NAST origAST,
			final ConsCell contexts, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames,
			final NAST[] annotationASTs) {

		// top::StrategyExpr_c ::= 'reduce' '(' s::StrategyExpr_c ')'

		assert (annotationNames.length == annotationASTs.length);
		// annoIndex counts the annotation ASTs consumed so far. Only one is read, for location.
		int annoIndex = 0;

	
	// Nonterminal typechecking for resultType 
	final TypeRep expectedType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	// The requested result type must unify with StrategyExpr_c; otherwise reify stops with a
	// SilverError before any child is touched.
	if(! TypeRep.unify(resultType, expectedType))
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + expectedType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0 AST."); 
	


   

// check the number of children and the annotation names
if (childASTs.length != 4) throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0 expected 4 child(ren), but got " + childASTs.length   + "." );

// The annotation names must equal this array exactly, with the same count, order and spelling. An
// empty or reordered list is rejected.
final String[] expectedANtNames = new String[] {"silver:core:location"};
// Util.namesToString renders the expected and actual name lists for the message. "no" or "none"
// stands in when a list is empty.
if (! Arrays.equals(annotationNames, expectedANtNames)) throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0 expected " + Util.namesToString(expectedANtNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "." );

// children
		     final Object child_childReduce;Object tmp_child_childReduce = null;try{tmp_child_childReduce = Reflection.reify(contexts, new BaseTypeRep("silver:compiler:extension:strategyattr:Reduce_t"), childASTs[0]);
			}catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0", "_G_3", 4, 0, e); }
			// Each child AST is reified in position order, 0 to 3, against its declared type. A
			// failure is wrapped in a ChildReifyTraceException that names the child, the count of
			// 4 and the failing index. The children reified before it are discarded.
			child_childReduce = tmp_child_childReduce;final Object child_childLParen;Object tmp_child_childLParen = null;try{tmp_child_childLParen = Reflection.reify(contexts, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			}catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0", "_G_2", 4, 1, e); }
			child_childLParen = tmp_child_childLParen;final Object child_childS;Object tmp_child_childS = null;try{tmp_child_childS = Reflection.reify(contexts, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
			}catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0", "s", 4, 2, e); }
			child_childS = tmp_child_childS;final Object child_childRParen;Object tmp_child_childRParen = null;try{tmp_child_childRParen = Reflection.reify(contexts, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
			}catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0", "_G_0", 4, 3, e); }
			child_childRParen = tmp_child_childRParen;	

// annotations	
		     final Object annotation_silver_core_location;Object tmp_annotation_silver_core_location = null;
		     try{
		     	// This reads annotationASTs[0]. Its length was already tied to annotationNames by
		     	// the assert and to one entry by the name check.
		     	tmp_annotation_silver_core_location = Reflection.reify(contexts, new BaseTypeRep("silver:core:Location"), annotationASTs[annoIndex++]);
		     } catch (SilverException s) {
		     	throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0", "silver:core:location", s);
		     }
		     // The five-argument constructor is used, so the rebuilt node gets a null origin and
		     // isUniqueInvocation false.
		     annotation_silver_core_location = tmp_annotation_silver_core_location;	return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0(child_childReduce, child_childLParen, child_childS, child_childRParen, annotation_silver_core_location);
	}@Override
public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0 constructDirect(final Object[] children, final Object[] annos) {
		// Children are read positionally from 0 to 3 in the same order as the index constants. No
		// types are checked here, so a wrongly typed value only fails later, when a getter casts
		// it.
		int index = 0;
		final Object child_childReduce = children[index];
		index++;		final Object child_childLParen = children[index];
		index++;		final Object child_childS = children[index];
		index++;		final Object child_childRParen = children[index];
		index++;
		// The index is reset because annotations come in a separate array, and location is read
		// from annos[0].
		index = 0;
		final Object annotation_silver_core_location = annos[index];
		index++;
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0(child_childReduce, child_childLParen, child_childS, child_childRParen, annotation_silver_core_location); }

@Override public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0";
	}

	@Override
	public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
		return NStrategyExpr_c.nonterminalton;
	}

	@Override
	public String getTypeUnparse(){
		// The signature string mirrors the grammar line given in the reify comment.
		return " => top::StrategyExpr_c ::= 'reduce' '(' s::StrategyExpr_c ')' ";
	}
	
		@Override
	public int getChildCount(){
    	// This matches getNumberOfChildren, the length of childTypes and the check on
    	// childASTs.length.
    	return 4;
	}

    @Override
	public int getAnnoCount() {
		// One annotation, matching the single entry in expectedANtNames.
		return 1;
	}

	/**
	 * Returns the static table itself rather than a copy. Any caller that writes into it affects
	 * every node of this production.
	 */
	public String[] getOccursInh() {
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0.occurs_inh;
	}

	@Override
	public String[] getChildTypes() {
		// Returns the shared childTypes array itself, so the same caution as for getOccursInh
		// applies.
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0.childTypes;
	}

	@Override
	public Lazy[][] getChildInheritedAttributes() {
		// Returns the shared table that initProductionAttributeDefinitions fills in. Its contents
		// depend on whether that initialization has already run.
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0.childInheritedAttributes;
	}}@Override public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0> getProdleton(){return prodleton;}}
