/*
 * Runtime node for a pattern that matches the keyword `true`. It holds one lazily demanded
 * True_kwd child and a location annotation, never forwards, and answers synthesized attributes
 * from static Lazy tables that all instances share, indexed by attribute numbers from Init.
 * initProductionAttributeDefinitions fills the synthesized table; until it runs, getSynthesized
 * returns null for every slot. The nested Prodleton rebuilds the node either from an AST, after
 * checking its result type, child count and annotation names, or from raw arrays. Factory builds
 * the node from child and annotation arrays and reports its curried function type.
 */
package silver.compiler.extension.patternmatching;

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

import silver.compiler.definition.core.TTrue_kwd;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final  class PtruePattern extends NPattern {

    /**
     * Taken from Init, this count sizes every per-local static table below, so each of those
     * tables has exactly this many slots.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_truePattern;

    // Constructors
    public PtruePattern(final NOriginInfo origin, final boolean __uniq, final Object _child, final Object _location) {
        // Only the uniqueness flag and location reach the superclass; the child is stored as
        // given, which may still be an unevaluated thunk.
        super(__uniq, _location);
        this.child = _child;
    }
    
    public PtruePattern(final NOriginInfo origin, final Object _child, final Object _location) {
        // The shorter constructors all chain to the four-argument one, with an omitted uniqueness
        // flag defaulting to false and an omitted origin to null.
        this(origin, false, _child, _location);
    }
    
    public PtruePattern(final boolean __uniq, final Object _child, final Object _location) {
        this(null, __uniq, _child, _location);
    }
    
    public PtruePattern(final Object _child, final Object _location) {
        this(null, _child, _location);
    }

    // Child Access
    private Object child;
    public static final int i__G_0 = 0;
    /**
     * Holds one entry per child, and for the single child that entry is null.
     */
    public static final java.lang.String[] childTypes = {null};
    // Demands the child once and keeps the evaluated value for later calls.
    public final TTrue_kwd getChild__G_0() {
      // The cast throws ClassCastException if the demanded value is not a TTrue_kwd; writing the
      // result back into child replaces any thunk, so later calls skip evaluation.
      final TTrue_kwd result = (TTrue_kwd)Util.demand(child);
      child = result;
      return result;
    }

    /**
     * Index 0 is the only child; any other index returns null instead of throwing.
     */
    public final Object getChild(final int index) {
    switch(index) {
    case i__G_0: return getChild__G_0();
    default: return null;
    }
    }

    /**
     * Returns the stored value without forcing it, so this is a thunk before getChild__G_0 first
     * runs and the evaluated keyword afterwards.
     */
    public final Object getChildLazy(final int index) {
    switch(index) {
    case i__G_0: return child;
    default: return null;
    }
    }

    /**
     * No child has a decoration site, so every index yields null.
     */
    public final Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
    }

    public final int getNumberOfChildren() {
    return 1;
    }

    // Attribute Access
    public final static common.Lazy[] synthesizedAttributes = new common.Lazy[NPattern.num_syn_attrs];
    public common.Lazy getSynthesized(final int index) {
        // A valid index whose slot was never filled yields null; an index at or above
        // NPattern.num_syn_attrs throws ArrayIndexOutOfBoundsException.
        return synthesizedAttributes[index];
    }

    public common.Lazy[] getLocalInheritedAttributes(final int i) {
        return localInheritedAttributes[i];
    }

    public common.Lazy[] getChildInheritedAttributes(final int i) {
        // This table has one row, for child 0, so any other index throws
        // ArrayIndexOutOfBoundsException.
        return PtruePattern.childInheritedAttributes[i];
    }
    public common.Lazy[][] getLocalTransInheritedAttributes(final int i) {
        return localTransInheritedAttributes[i];
    }

    public common.Lazy[][] getChildTransInheritedAttributes(final int i) {
        return PtruePattern.childTransInheritedAttributes[i];
    }


    public common.Lazy[] getLocalTransDecSites(final int i) {
        return PtruePattern.localTransDecSites[i];
    }

    public common.Lazy[] getChildTransDecSites(final int i) {
        return PtruePattern.childTransDecSites[i];
    }


    // Access occurs on information
    public static final java.lang.String[] occurs_local = new java.lang.String[num_local_attrs];

    // Inherited attributes of the forward
    public static final Lazy[] forwardInheritedAttributes = new Lazy[NPattern.num_inh_attrs];


    // Initialize the cache of synthesized and local attributes
    public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
    public final static common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];

    /**
     * Each table has a single row for the one child; the rows themselves start out null.
     */
    public final static common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
    public final static common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];

    // Initialize references to trans dec sites
    public final static common.Lazy[][] childTransDecSites = new common.Lazy[1][];
    public final static common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

    public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
    /**
     * Indexed in parallel with localAttributes and localDecSites, so slot i of each describes the
     * same local.
     */
    public static final boolean[] localIsForward = new boolean[num_local_attrs];

    // Single pack of the child inherited attribute context type variables.
    // For type reification.
    public static final int[] childInhContextTypeVars = {-1};
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];


   public  Node evalUndecorate(final DecoratedNode _decorated) {
      // Returns this very node rather than a copy.
      return  this;
   }

   public boolean hasForward() {
      return false;
   }
   /**
    * Callers are expected to check hasForward first; because it returns false, any call that
    * reaches here throws.
    */
   public Node evalForward(final DecoratedNode context) {
      throw new SilverInternalError("Production silver:compiler:extension:patternmatching:truePattern erroneously claimed to forward");
   }

    public common.Lazy getForwardInheritedAttributes(final int i) {
       return forwardInheritedAttributes[i];
    }

    public common.Lazy getLocal(final int i) {
        return localAttributes[i];
    }
    public common.Lazy getLocalDecSite(final int i) {
        return localDecSites[i];
    }
    public boolean getLocalIsForward(final int i) {
        return localIsForward[i];
    }
 
    public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

    public final int getNumberOfLocalAttrs() {
       return num_local_attrs;
    }
    public final String getNameOfLocalAttr(final int index) {
       // Returns whatever occurs_local holds at that index, which is null for a slot that was
       // never set.
       return occurs_local[index];
    }
    
    public final String getName() {
       return "silver:compiler:extension:patternmatching:truePattern";
    }

    public final TypeRep getType() {
       try {
        // Forces the child through getChild__G_0 and checks that its runtime type unifies with
        // True_kwd; a mismatch throws, and any SilverException is then wrapped with the child name
        // for tracing.
        if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:True_kwd"), Reflection.getType(getChild__G_0()))) {
           throw new SilverInternalError("Unification failed.");
         }
      }      catch(SilverException e) {
        // The concatenation "_G_" + 0 yields the child name "_G_0".
        throw new TraceException("While constructing type of child '_G_" + 0 + "' of production 'silver:compiler:extension:patternmatching:truePattern'", e);
      } 
       // The result is the fixed base type Pattern, with no type variables to resolve.
       return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
    }

    static void initProductionAttributeDefinitions() {
      // Each definition reads originCtx from the context but otherwise returns a constant; here
      // the unparse is the text "true".
      synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] =
           new Lazy() { public final Object eval(final DecoratedNode context) {
              final common.OriginContext originCtx = context.originCtx;
                 return new StringCatter("true");
           } };


      // Both patternVars and patternSubPatternList are the empty list for this production.
      synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern] =
           new Lazy() { public final Object eval(final DecoratedNode context) {
              final common.OriginContext originCtx = context.originCtx;
                 return ConsCell.nil;
           } };


      synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern] =
           new Lazy() { public final Object eval(final DecoratedNode context) {
              final common.OriginContext originCtx = context.originCtx;
                 return ConsCell.nil;
           } };


      // The sort key is the same text as the unparse, "true".
      synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] =
           new Lazy() { public final Object eval(final DecoratedNode context) {
              final common.OriginContext originCtx = context.originCtx;
                 return new StringCatter("true");
           } };


      // The three flags are constant: isPrimitivePattern and isBoolPattern are true, and
      // isListPattern is false.
      synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isPrimitivePattern__ON__silver_compiler_extension_patternmatching_Pattern] =
           new Lazy() { public final Object eval(final DecoratedNode context) {
              final common.OriginContext originCtx = context.originCtx;
                 return true;
           } };


      synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isBoolPattern__ON__silver_compiler_extension_patternmatching_Pattern] =
           new Lazy() { public final Object eval(final DecoratedNode context) {
              final common.OriginContext originCtx = context.originCtx;
                 return true;
           } };


      synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isListPattern__ON__silver_compiler_extension_patternmatching_Pattern] =
           new Lazy() { public final Object eval(final DecoratedNode context) {
              final common.OriginContext originCtx = context.originCtx;
                 return false;
           } };


    }  

    // Prodleton
    public static final RTTIManager.Prodleton<PtruePattern> prodleton = new Prodleton();
    public static final class Prodleton extends RTTIManager.Prodleton<PtruePattern> {
     public Prodleton() {}

     public final PtruePattern reify(final NAST origAST, final ConsCell authorities, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
       // This check only runs when JVM assertions are enabled; otherwise mismatched lengths
       // surface later as index errors.
       assert annotationNames.length == annotationASTs.length;

       Object tmpChild;
       Object tmpLocation;

       int i = 0;
       final TypeRep td = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
       // Checked before any child is read: a resultType that is Pattern, or a type variable that
       // can unify with it, passes, while any other type raises SilverError at once.
       if (!TypeRep.unify(resultType, td)) {
         throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + td.toString() + " production silver:compiler:extension:patternmatching:truePattern AST.");
       }
       // Exactly one child AST is accepted; for example, zero or two children raise an error that
       // reports the count received.
       if (childASTs.length != 1) { throw new common.exceptions.SilverError("Production silver:compiler:extension:patternmatching:truePattern expected 1 child(ren), but got " + childASTs.length + "."); }
       final String[] annoExpected = {"silver:core:location"};
       // The annotation names must equal exactly the one-element array {"silver:core:location"},
       // so an empty list, extra names or a different name all fail.
       if (!Arrays.equals(annotationNames, annoExpected)) {
         throw new common.exceptions.SilverError("Production silver:compiler:extension:patternmatching:truePattern expected " + common.Util.namesToString(annoExpected, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
       }
       // Create child _G_0
       try {
         // The child is reified as a True_kwd; a failure is wrapped with the production name, the
         // child name "_G_0", the child count 1 and the index 0.
         tmpChild = (Object)Reflection.reify(authorities, new BaseTypeRep("silver:compiler:definition:core:True_kwd"), childASTs[0]);
       } catch (SilverException e) {
         throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:truePattern", "_G_0", 1, 0, e);
       }
       // Create annotation silver:core:location
       try {
         // annotationASTs[0] lines up with the single expected annotation name checked above.
         tmpLocation = (Object)Reflection.reify(authorities, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
       } catch (SilverException e) {
         throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:truePattern", "silver:core:location", e);
       }

       // Uses the two-argument constructor, so the origin is null and the uniqueness flag is
       // false.
       return new PtruePattern(tmpChild, tmpLocation);
     }

     /**
      * Reads children[0] and annos[0] without any type or length checks; a shorter array throws
      * ArrayIndexOutOfBoundsException, and a wrong type is only caught when the child is later
      * demanded.
      */
     public final PtruePattern constructDirect(final Object[] children, final Object[] annos) {
       int i = 0;
       final Object tmpChild = children[i++];
       // The counter is reset so that annotations are read from index 0 of their own array.
       i = 0;
       final Object tmpLocation = annos[i++];
       return new PtruePattern(tmpChild, tmpLocation);
     }

     public final java.lang.String getName() { return "silver:compiler:extension:patternmatching:truePattern"; }
     public final RTTIManager.Nonterminalton<NPattern> getNonterminalton() { return NPattern.nonterminalton; }
     /**
      * Human-readable signature text for the production, kept separate from the structured type
      * that Factory builds.
      */
     public final java.lang.String getTypeUnparse() { return "top::Pattern ::= \'true\' "; }
     public final int getChildCount() { return 1; }
     public final int getAnnoCount() { return 1; }

     public final String[] getOccursInh() {
        return PtruePattern.occurs_inh;
     }

     public final java.lang.String[] getChildTypes() { return childTypes; }

     public final common.Lazy[][] getChildInheritedAttributes() {
       return childInheritedAttributes;
     }

    } // End Prodleton

    public final RTTIManager.Prodleton<PtruePattern> getProdleton() {
      return prodleton;
    }

    public final static NodeFactory<NPattern> factory = new Factory();
    public final static class Factory extends NodeFactory<NPattern> {
     public Factory() {}
    /**
     * Builds the node the same way constructDirect does; the origin context passed in is not used.
     */
    public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PtruePattern(children[0], annotations[0]); }
    public final AppTypeRep getType() { 
      // The nested applications supply True_kwd, then Location, then Pattern as type arguments to
      // the function constructor, which gives a child of type True_kwd, a location annotation and
      // a Pattern result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(
        1, new String[]{"location"}),
        new BaseTypeRep("silver:compiler:definition:core:True_kwd")),
        new BaseTypeRep("silver:core:Location")),
        new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));


    }
    public final String toString() { return "silver:compiler:extension:patternmatching:truePattern"; }
    } // End Factory
}
