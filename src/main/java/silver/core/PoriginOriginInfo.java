/*
 * Represents origin information with four children: an origin-info type node, an origin value of
 * any type, a list of origin notes, and a Boolean flag. Each child is stored unforced and forced
 * and cached by its typed getter on first use. Only the first child names a nonterminal, so it
 * alone gets inherited-attribute tables in the static block, and evalUndecorate rebuilds the node
 * by taking that child's undecorated form from the decoration context.
 * initProductionAttributeDefinitions installs three synthesized equations that read children
 * through the decorated context. Nodes are created by Factory.invoke, Prodleton.constructDirect or
 * Prodleton.reify, and each of these pairs the origin child with a fresh type variable, so it
 * accepts any type.
 */
package silver.core;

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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PoriginOriginInfo extends NOriginInfo {

  /**
   * These indices match constructor argument order and the positions read from child arrays in
   * constructDirect and Factory.invoke.
   */
  public static final int i_typ = 0;
  public static final int i_origin = 1;
  public static final int i_originNotes = 2;
  public static final int i_newlyConstructed = 3;

  /**
   * Only typ names a nonterminal; the null entries mark children that get no inherited-attribute
   * rows.
   */
  public static final String[] childTypes = {
    "silver:core:OriginInfoType", // OriginInfoType
    null,         // a
    null,         // [OriginNote]
    null         // Boolean
  };

public static final int num_local_attrs = Init.count_local__ON__silver_core_originOriginInfo;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NOriginInfo.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes      = new Lazy[NOriginInfo.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes  = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes  = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites  = new Lazy[4][];
  public static final Lazy[] localAttributes            = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites              = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward          = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * One entry per child, matching the four child positions.
   */
  public static final int[] childInhContextTypeVars  = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
  childInheritedAttributes[0] = new Lazy[NOriginInfoType.num_inh_attrs];
  childTransInheritedAttributes[0] = new Lazy[NOriginInfoType.num_syn_attrs][];
  childTransDecSites[0] = new Lazy[NOriginInfoType.num_syn_attrs];
}

  /**
   * Each field holds the unevaluated child until its getter forces it and writes the result back.
   */
  private Object child_typ;
  private Object child_origin;
  private Object child_originNotes;
  private Object child_newlyConstructed;

	public PoriginOriginInfo(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_typ, final Object c_origin, final Object c_originNotes, final Object c_newlyConstructed) {
		super(isUniqueInvocation);
		child_typ = c_typ;
		child_origin = c_origin;
		child_originNotes = c_originNotes;
		child_newlyConstructed = c_newlyConstructed;
	}
	public PoriginOriginInfo(final NOriginInfo origin, final Object c_typ, final Object c_origin, final Object c_originNotes, final Object c_newlyConstructed) { this(origin, false, c_typ, c_origin, c_originNotes, c_newlyConstructed); }
	public PoriginOriginInfo(final boolean isUniqueInvocation, final Object c_typ, final Object c_origin, final Object c_originNotes, final Object c_newlyConstructed) { this(null, isUniqueInvocation, c_typ, c_origin, c_originNotes, c_newlyConstructed); }
	public PoriginOriginInfo(final Object c_typ, final Object c_origin, final Object c_originNotes, final Object c_newlyConstructed) { this(null, c_typ, c_origin, c_originNotes, c_newlyConstructed); }
  /**
   * Forces child 0 and caches it; a value that is not an NOriginInfoType fails the cast.
   */
  public final NOriginInfoType getChild_typ() {
    final NOriginInfoType result = (NOriginInfoType) Util.demand(child_typ);
    child_typ = result;
    return result;
  }
  /**
   * No cast here because the origin child's type is a type variable and may be any object.
   */
  public final Object getChild_origin() {
    final Object result = Util.demand(child_origin);
    child_origin = result;
    return result;
  }
  /**
   * The notes arrive as a ConsCell list; forcing the cell does not force its elements.
   */
  public final ConsCell getChild_originNotes() {
    final ConsCell result = (ConsCell) Util.demand(child_originNotes);
    child_originNotes = result;
    return result;
  }
  public final Boolean getChild_newlyConstructed() {
    final Boolean result = (Boolean) Util.demand(child_newlyConstructed);
    child_newlyConstructed = result;
    return result;
  }
  
  /**
   * Forcing accessor for indices 0 to 3; any other index yields null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_typ();
      case 1: return getChild_origin();
      case 2: return getChild_originNotes();
      case 3: return getChild_newlyConstructed();
      default: return null;
    }
  }
  /**
   * Returns fields as they stand, forced or not depending on earlier getter calls.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_typ;
      case 1: return child_origin;
      case 2: return child_originNotes;
      case 3: return child_newlyConstructed;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
	public final int getNumberOfChildren() {
    return 4;
  }
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /**
   * Only typ is decorated, so only it is replaced by its undecorated form from the context; the
   * other three fields are passed as currently stored, forced or not, and the four-argument
   * constructor leaves isUniqueInvocation false.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PoriginOriginInfo(
context.childUndecoratedLazy(i_typ), 
child_origin, 
child_originNotes, 
child_newlyConstructed);
  }
  public boolean hasForward() {return false;}
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:core:originOriginInfo erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:core:originOriginInfo";
  }
  /**
   * A new type variable is made per call, so the origin child's type is bound afresh each time
   * instead of being shared across nodes.
   */
  public final TypeRep getType() {
    final VarTypeRep freshTypeVar_810 = new VarTypeRep( );
    try {
// Children are forced and checked in index order; the first failure stops the remaining checks and
// is rethrown with that child's name.
if(!TypeRep.unify(new BaseTypeRep ( "silver:core:OriginInfoType" ), Reflection.getType(getChild_typ()))) {
  throw new SilverInternalError("Unification failed.");
}
}
catch (SilverException e) {
  throw new TraceException("While constructing type of child 'typ' of production 'silver:core:originOriginInfo'", e);
}

    try {
// Unifying with an unbound variable only binds it, so this step accepts an origin of any runtime
// type.
if(!TypeRep.unify(freshTypeVar_810, Reflection.getType(getChild_origin()))) {
  throw new SilverInternalError("Unification failed.");
}
}
catch (SilverException e) {
  throw new TraceException("While constructing type of child 'origin' of production 'silver:core:originOriginInfo'", e);
}

    try {
// The list type is written as the list constructor "[]" applied to OriginNote.
if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep ( "[]" ), new BaseTypeRep ( "silver:core:OriginNote" )), Reflection.getType(getChild_originNotes()))) {
  throw new SilverInternalError("Unification failed.");
}
}
catch (SilverException e) {
  throw new TraceException("While constructing type of child 'originNotes' of production 'silver:core:originOriginInfo'", e);
}

    try {
if(!TypeRep.unify(new BaseTypeRep ( "Boolean" ), Reflection.getType(getChild_newlyConstructed()))) {
  throw new SilverInternalError("Unification failed.");
}
}
catch (SilverException e) {
  throw new TraceException("While constructing type of child 'newlyConstructed' of production 'silver:core:originOriginInfo'", e);
}

    // The result is OriginInfo regardless of what the origin variable was bound to.
    return new BaseTypeRep ( "silver:core:OriginInfo" );
    
  }
  

    static void initProductionAttributeDefinitions() {
    // Returns the Boolean child through childAsIs, with no decoration.
    synthesizedAttributes[silver.core.Init.silver_core_isNewlyConstructed__ON__silver_core_OriginInfo] = new common.Lazy() {
  public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return context.childAsIs(i_newlyConstructed);
  }
};
    // Returns the notes list undecorated through childAsIs.
    synthesizedAttributes[silver.core.Init.silver_core_originNotes__ON__silver_core_OriginInfo] = new common.Lazy() {
  public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return context.childAsIs(i_originNotes);
  }
};
    // The typ child is taken decorated and then undecorated before being returned, so the
    // attribute yields a plain OriginInfoType node.
    synthesizedAttributes[silver.core.Init.silver_core_originType__ON__silver_core_OriginInfo] = new common.Lazy() {
  public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return (NOriginInfoType) context.childDecorated(i_typ).undecorate();
  }
};
}
  
  public static final RTTIManager.Prodleton<PoriginOriginInfo> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PoriginOriginInfo> {
    public PoriginOriginInfo reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // A fresh variable per reify call lets the origin child reify to whatever type its AST
      // describes.
      final VarTypeRep freshTypeVar_810 = new VarTypeRep( );
      final TypeRep givenType = new BaseTypeRep ( "silver:core:OriginInfo" );
      if(!TypeRep.unify( resultType, givenType )) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:originOriginInfo AST.");
      }
      
      // Checked before any childASTs access, so indices 0 to 3 are in range once this passes.
      if(childASTs.length != 4) {
        throw new SilverError("Production silver:core:originOriginInfo expected 4 child(ren), but got "
              + childASTs.length + ".");
      }
      
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
      {
          throw new SilverError("Production silver:core:originOriginInfo expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c_typ = null;
      Object c_origin = null;
      Object c_originNotes = null;
      Object c_newlyConstructed = null;
      
      try {
        // Children are reified in index order; the first failure aborts with a trace carrying the
        // child name, count 4 and its index.
        c_typ = Reflection.reify(rules, new BaseTypeRep ( "silver:core:OriginInfoType" ), childASTs[i_typ]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:core:originOriginInfo", "typ", 4, 0, e);
      }
      try {
        // Reified against the fresh variable, so no particular type is required here.
        c_origin = Reflection.reify(rules, freshTypeVar_810, childASTs[i_origin]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:core:originOriginInfo", "origin", 4, 1, e);
      }
      try {
        // Reified as a list of OriginNote.
        c_originNotes = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep ( "[]" ), new BaseTypeRep ( "silver:core:OriginNote" )), childASTs[i_originNotes]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:core:originOriginInfo", "originNotes", 4, 2, e);
      }
      try {
        c_newlyConstructed = Reflection.reify(rules, new BaseTypeRep ( "Boolean" ), childASTs[i_newlyConstructed]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:core:originOriginInfo", "newlyConstructed", 4, 3, e);
      }
      return new PoriginOriginInfo(c_typ, c_origin, c_originNotes, c_newlyConstructed);
    }
    /**
     * Reads four entries in order typ, origin, originNotes, newlyConstructed; the array must hold
     * at least four.
     */
    public PoriginOriginInfo constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      final Object c_typ = children[counter];
      counter++;
      final Object c_origin = children[counter];
      counter++;
      final Object c_originNotes = children[counter];
      counter++;
      final Object c_newlyConstructed = children[counter];
      counter++;
      counter = 0;
      return new PoriginOriginInfo(c_typ, c_origin, c_originNotes, c_newlyConstructed);
    }
    public String getName() { return "silver:core:originOriginInfo"; }
    public RTTIManager.Nonterminalton<NOriginInfo> getNonterminalton() { return NOriginInfo.nonterminalton; }
    /**
     * Signature used when printing this production: OriginInfo built from typ, origin, originNotes
     * and newlyConstructed.
     */
    public String getTypeUnparse() { return "top::OriginInfo ::= typ::OriginInfoType origin::a originNotes::[OriginNote] newlyConstructed::Boolean "; }
    public int getChildCount() { return 4; }
    public int getAnnoCount() { return 0; }
    
    public String[] getOccursInh() {return PoriginOriginInfo.occurs_inh;}
    public String[] getChildTypes() { return childTypes; }
    
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    
  }
  

  public RTTIManager.Prodleton<PoriginOriginInfo> getProdleton() { return prodleton; }
  
/**
 * Shared factory that builds nodes from a positional child array.
 */
public static final NodeFactory<NOriginInfo> factory = new Factory();

public static final class Factory extends NodeFactory<NOriginInfo> {
  /**
   * Passes children[0] to children[3] straight through in index order, left unforced.
   */
  public final NOriginInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PoriginOriginInfo(
children[0], 
children[1], 
children[2], 
children[3]);
  }
  public final AppTypeRep getType() {
    final VarTypeRep freshTypeVar_810 = new VarTypeRep( );
    // Curried type built from the inside out: an arity-4 function type applied in turn to
    // OriginInfoType, a fresh variable for the origin, a list of OriginNote and Boolean, then to
    // the OriginInfo result.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep ( "silver:core:OriginInfoType" )), freshTypeVar_810), new AppTypeRep(new BaseTypeRep ( "[]" ), new BaseTypeRep ( "silver:core:OriginNote" ))), new BaseTypeRep ( "Boolean" )), new BaseTypeRep ( "silver:core:OriginInfo" ));
  }
  public final String toString() {
    return "silver:core:originOriginInfo";
  }
}

}
