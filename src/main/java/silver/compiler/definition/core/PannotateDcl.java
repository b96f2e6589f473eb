/*
 * Represents one parsed "annotation … occurs on …;" declaration as a tree node with eight children
 * (four terminals and four nonterminals) plus a location annotation. It gets its meaning by
 * forwarding to an attribution declaration node built from the same parts. Children are held as
 * possibly unevaluated objects, and the typed getters force each one on first access and cache the
 * forced value back into its field. The static tables hold attribute storage shared by every
 * instance. The nested Prodleton and Factory build instances from a reflected AST or from
 * positional arrays, and both depend on the child order fixed by the index constants.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;

import java.util.Arrays;

import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.core.NOriginInfo;

/**
 * Production node for annotateDcl under the AGDcl nonterminal; hasForward and evalForward make it
 * forward to an attributionDcl node.
 */
public final class PannotateDcl extends NAGDcl {
  /**
   * Child positions in declaration order: 0 'annotation', 1 attribute name, 2 its type parameters,
   * 3 'occurs', 4 'on', 5 nonterminal name, 6 its type parameters, 7 ';'. getChild, getChildLazy,
   * evalUndecorate, evalForward and reify all use these indices, so they must stay in step with
   * the constructor's parameter order.
   */
  public static final int i__G_7 = 0;
  public static final int i_at = 1;
  public static final int i_attl = 2;
  public static final int i__G_4 = 3;
  public static final int i__G_3 = 4;
  public static final int i_nt = 5;
  public static final int i_nttl = 6;
  public static final int i__G_0 = 7;

  /**
   * Type name for each child index; the null entries mark the terminal positions 0, 3, 4 and 7.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, null, "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null};
  /**
   * The count of local attributes comes from Init, and every local table below is sized by it and
   * indexed by the same local key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_annotateDcl;
  /**
   * Local attribute names by key, read by getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equation slots for inherited attributes given to the forward, indexed by NAGDcl's
   * inherited-attribute numbering and read by getForwardInheritedAttributes.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  /**
   * Synthesized-attribute slots indexed by NAGDcl's synthesized numbering; getSynthesized returns
   * whatever is stored, so an unfilled slot yields null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * The outer arrays have one slot per child (8). The static block gives inner arrays only to
   * nonterminal children, so the terminal slots stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[8][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[8][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[8][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Allocates per-child tables only for the nonterminal children 1, 2, 5 and 6, each sized by
    // that child's own nonterminal counts: inherited slots by its inherited count, translation
    // tables and declaration sites by its synthesized count. getChildInheritedAttributes and
    // related getters therefore return null for keys 0, 3, 4 and 7.
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
    childTransInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs];
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
    childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs];
    childInheritedAttributes[5] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
    childTransInheritedAttributes[5] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs][];
    childTransDecSites[5] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs];
    childInheritedAttributes[6] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
    childTransInheritedAttributes[6] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs][];
    childTransDecSites[6] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs];
  };
  

  /**
   * Each child field holds either a forced value or something Util.demand can force. The typed
   * getters overwrite it with the forced result, so later reads skip evaluation.
   */
  private Object childAnnotationKw;
  private Object childAt;
  private Object childAttl;
  private Object childOccursKw;
  private Object childOnKw;
  private Object childNt;
  private Object childNttl;
  private Object childSemi;
  
  /**
   * Main constructor: the uniqueness flag and the location annotation go to NAGDcl, and the origin
   * argument is not stored by this class.
   */
  public PannotateDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object __childAnnotationKw, final Object __childAt, final Object __childAttl, final Object __childOccursKw, final Object __childOnKw, final Object __childNt, final Object __childNttl, final Object __childSemi, final Object __Pannotations) {
    super(isUniqueInvocation, __Pannotations);
    this.childAnnotationKw = __childAnnotationKw;
    this.childAt = __childAt;
    this.childAttl = __childAttl;
    this.childOccursKw = __childOccursKw;
    this.childOnKw = __childOnKw;
    this.childNt = __childNt;
    this.childNttl = __childNttl;
    this.childSemi = __childSemi;
  }
  /**
   * The overloads below chain to the main constructor, defaulting isUniqueInvocation to false and
   * origin to null.
   */
  public PannotateDcl(final NOriginInfo origin, final Object __childAnnotationKw, final Object __childAt, final Object __childAttl, final Object __childOccursKw, final Object __childOnKw, final Object __childNt, final Object __childNttl, final Object __childSemi, final Object __Pannotations) {
      
    this(origin, false, __childAnnotationKw, __childAt, __childAttl, __childOccursKw, __childOnKw, __childNt, __childNttl, __childSemi, __Pannotations);
  }
  public PannotateDcl(final boolean isUniqueInvocation, final Object __childAnnotationKw, final Object __childAt, final Object __childAttl, final Object __childOccursKw, final Object __childOnKw, final Object __childNt, final Object __childNttl, final Object __childSemi, final Object __Pannotations) {
      
    this(null, isUniqueInvocation, __childAnnotationKw, __childAt, __childAttl, __childOccursKw, __childOnKw, __childNt, __childNttl, __childSemi, __Pannotations);
  }
  public PannotateDcl(final Object __childAnnotationKw, final Object __childAt, final Object __childAttl, final Object __childOccursKw, final Object __childOnKw, final Object __childNt, final Object __childNttl, final Object __childSemi, final Object __Pannotations) {
      
    this(null, __childAnnotationKw, __childAt, __childAttl, __childOccursKw, __childOnKw, __childNt, __childNttl, __childSemi, __Pannotations);
  }
  
  /**
   * Forces the 'annotation' keyword child, caches it in place and casts it. A value of another
   * class fails here with ClassCastException, and the getters after this one follow the same
   * pattern.
   */
  public final TAnnotation_kwd getChild__G_7() {
    TAnnotation_kwd tmp = (TAnnotation_kwd)common.Util.demand(childAnnotationKw);
    childAnnotationKw = tmp;
    return tmp;
  }
  public final NQName getChild_at() {
    NQName tmp = (NQName)common.Util.demand(childAt);
    childAt = tmp;
    return tmp;
  }
  public final NBracketedOptTypeExprs getChild_attl() {
    NBracketedOptTypeExprs tmp = (NBracketedOptTypeExprs)common.Util.demand(childAttl);
    childAttl = tmp;
    return tmp;
  }
  public final TOccurs_kwd getChild__G_4() {
    TOccurs_kwd tmp = (TOccurs_kwd)common.Util.demand(childOccursKw);
    childOccursKw = tmp;
    return tmp;
  }
  public final TOn_kwd getChild__G_3() {
    TOn_kwd tmp = (TOn_kwd)common.Util.demand(childOnKw);
    childOnKw = tmp;
    return tmp;
  }
  public final NQName getChild_nt() {
    NQName tmp = (NQName)common.Util.demand(childNt);
    childNt = tmp;
    return tmp;
  }
  public final NBracketedOptTypeExprs getChild_nttl() {
    NBracketedOptTypeExprs tmp = (NBracketedOptTypeExprs)common.Util.demand(childNttl);
    childNttl = tmp;
    return tmp;
  }
  public final TSemi_t getChild__G_0() {
    TSemi_t tmp = (TSemi_t)common.Util.demand(childSemi);
    childSemi = tmp;
    return tmp;
  }

  /**
   * Forces and returns the child at position i, following the index order above; any index outside
   * 0–7 returns null rather than throwing.
   */
  @Override
  public Object getChild(final int i) {
    switch(i) {
      case 0: return this.getChild__G_7();
      case 1: return this.getChild_at();
      case 2: return this.getChild_attl();
      case 3: return this.getChild__G_4();
      case 4: return this.getChild__G_3();
      case 5: return this.getChild_nt();
      case 6: return this.getChild_nttl();
      case 7: return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored child without forcing it, so the caller may receive an unevaluated value if
   * that child has not been demanded yet; an out-of-range index gives null.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return childAnnotationKw;
      case 1: return childAt;
      case 2: return childAttl;
      case 3: return childOccursKw;
      case 4: return childOnKw;
      case 5: return childNt;
      case 6: return childNttl;
      case 7: return childSemi;
      default: return null;
    }
  }
  /**
   * No child has a declaration site in this production, so every index returns null.
   */
  public common.Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }


/**
 * Fixed at 8, matching childTypes, the index constants and Prodleton.getChildCount.
 */
public final int getNumberOfChildren() {
    return 8;
  }
  /**
   * This lookup and the ones below index the static tables directly, so an out-of-range key throws
   * ArrayIndexOutOfBoundsException, unlike getChild.
   */
  public common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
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
   * Rebuilds a plain node from a decorated one. Terminal children are reused as stored, the four
   * nonterminal children are fetched in undecorated form through the context by index, and the
   * location annotation is carried over. The nine-argument constructor is used, so the new node
   * gets a null origin and isUniqueInvocation false.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
      return new silver.compiler.definition.core.PannotateDcl(childAnnotationKw, context.childUndecoratedLazy(i_at), context.childUndecoratedLazy(i_attl), childOccursKw, childOnKw, context.childUndecoratedLazy(i_nt), context.childUndecoratedLazy(i_nttl), childSemi, anno_silver_core_location);
                          }
  
    /**
     * Always true, so evalForward is the source of this node's behaviour.
     */
    public boolean hasForward() {
      return true;
    }
  /**
   * Builds the forward as an attributionDcl node with isUniqueInvocation false. The 'annotation'
   * keyword is replaced by a fresh 'attribute' keyword whose location comes from PbogusLoc. The
   * name and type-parameter children become undecorated forms of the decorated children, and the
   * 'occurs', 'on' and ';' terminals pass through as-is. Each argument is lazy, so nothing is
   * computed until the forward reads that child.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
        return new silver.compiler.definition.core.PattributionDcl(false, (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval(){
    
    return new silver.compiler.definition.core.TAttribute_kwd (new StringCatter("attribute"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
  }})), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_at)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_attl)), context.childAsIsLazy(i__G_4), context.childAsIsLazy(i__G_3), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_nt)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_nttl)), context.childAsIsLazy(i__G_0), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval(){
    
    // Takes the location annotation from the term that context decorated. The unchecked cast
    // assumes that term carries silver:core:location.
    return common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
  }})));}
  
    public common.Lazy getForwardInheritedAttributes(final int i) {
      return forwardInheritedAttributes[i];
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
  public final String getNameOfLocalAttr(final int i) {
          return occurs_local[i];
        }
  public String getName() {
        return "silver:compiler:definition:core:annotateDcl";
      }
  /**
   * Checks each forced child against its expected type in child order, then returns AGDcl. A
   * unification failure raises SilverInternalError. Any SilverException in a step is rethrown as a
   * TraceException naming that child, so the first mismatching child ends the check. Forcing the
   * children through the getters also caches them.
   */
  public final TypeRep getType() {
      try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Annotation_kwd"), common.Reflection.getType(this.getChild__G_7())))
          throw new common.exceptions.SilverInternalError("Unification failed.");
      } catch (common.exceptions.SilverException __e) {
        throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:definition:core:annotateDcl'", __e);
      }
      try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_at())))
          throw new common.exceptions.SilverInternalError("Unification failed.");
      } catch (common.exceptions.SilverException __e) {
        throw new common.exceptions.TraceException("While constructing type of child 'at' of production 'silver:compiler:definition:core:annotateDcl'", __e);
      }
      try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(this.getChild_attl())))
          throw new common.exceptions.SilverInternalError("Unification failed.");
      } catch (common.exceptions.SilverException __e) {
        throw new common.exceptions.TraceException("While constructing type of child 'attl' of production 'silver:compiler:definition:core:annotateDcl'", __e);
      }
      try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), common.Reflection.getType(this.getChild__G_4())))
          throw new common.exceptions.SilverInternalError("Unification failed.");
      } catch (common.exceptions.SilverException __e) {
        throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:annotateDcl'", __e);
      }
      try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(this.getChild__G_3())))
          throw new common.exceptions.SilverInternalError("Unification failed.");
      } catch (common.exceptions.SilverException __e) {
        throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:annotateDcl'", __e);
      }
      try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_nt())))
          throw new common.exceptions.SilverInternalError("Unification failed.");
      } catch (common.exceptions.SilverException __e) {
        throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:compiler:definition:core:annotateDcl'", __e);
      }
      try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(this.getChild_nttl())))
          throw new common.exceptions.SilverInternalError("Unification failed.");
      } catch (common.exceptions.SilverException __e) {
        throw new common.exceptions.TraceException("While constructing type of child 'nttl' of production 'silver:compiler:definition:core:annotateDcl'", __e);
      }
      try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_0())))
          throw new common.exceptions.SilverInternalError("Unification failed.");
      } catch (common.exceptions.SilverException __e) {
        throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:annotateDcl'", __e);
      }

      // Every child unified, so the node's type is the production's result type.
      return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
    }

  /**
   * Single shared runtime descriptor for this production, returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PannotateDcl> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PannotateDcl> {
    /**
     * Rebuilds a node from reflected ASTs. First, resultType must unify with AGDcl, there must be
     * exactly 8 child ASTs, and the annotation names must be exactly silver:core:location; each
     * failure throws SilverError with a message. Children are then reified one at a time against
     * their expected types, and a failure throws ChildReifyTraceException with the child name, the
     * count 8 and the child's index.
     */
    public PannotateDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only when the JVM runs with assertions enabled.
      assert annotationNames.length == annotationASTs.length;
  
      // silver:core:location is the only expected annotation, so its AST is at position 0.
      int locationIdx = 0;
      
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if(!TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:annotateDcl AST.");
  
      if(childASTs.length != 8)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:annotateDcl expected 8 child(ren), but got " + childASTs.length + ".");
      
      // Arrays.equals needs the same names in the same order, so a missing, extra or differently
      // named annotation is rejected; for example, an empty name array has length 0 against 1 and
      // fails.
      String[] expectedAnnotationNames = {"silver:core:location"};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:annotateDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object childAnnotationKw = null;
      try {
        childAnnotationKw = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Annotation_kwd"), childASTs[i__G_7]);
      } catch (common.exceptions.SilverException __e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:annotateDcl", "_G_7", 8, 0, __e);
      }
      Object childAt = null;
      try {
        childAt = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[i_at]);
      } catch (common.exceptions.SilverException __e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:annotateDcl", "at", 8, 1, __e);
      }
      Object childAttl = null;
      try {
        childAttl = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[i_attl]);
      } catch (common.exceptions.SilverException __e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:annotateDcl", "attl", 8, 2, __e);
      }
      Object childOccursKw = null;
      try {
        childOccursKw = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[i__G_4]);
      } catch (common.exceptions.SilverException __e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:annotateDcl", "_G_4", 8, 3, __e);
      }
      Object childOnKw = null;
      try {
        childOnKw = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[i__G_3]);
      } catch (common.exceptions.SilverException __e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:annotateDcl", "_G_3", 8, 4, __e);
      }
      Object childNt = null;
      try {
        childNt = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[i_nt]);
      } catch (common.exceptions.SilverException __e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:annotateDcl", "nt", 8, 5, __e);
      }
      Object childNttl = null;
      try {
        childNttl = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[i_nttl]);
      } catch (common.exceptions.SilverException __e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:annotateDcl", "nttl", 8, 6, __e);
      }
      Object childSemi = null;
      try {
        childSemi = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[i__G_0]);
      } catch (common.exceptions.SilverException __e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:annotateDcl", "_G_0", 8, 7, __e);
      }
      // Annotations
      Object locationAnno = null;
      try {
      // A failure here is reported with the annotation's name rather than a child index.
      locationAnno = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIdx]);
      } catch (common.exceptions.SilverException __e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:annotateDcl", "silver:core:location", __e);
      }
  
      // Uses the nine-argument constructor, so the reified node has a null origin and
      // isUniqueInvocation false.
      return new PannotateDcl(childAnnotationKw, childAt, childAttl, childOccursKw, childOnKw, childNt, childNttl, childSemi, locationAnno);
    }

    /**
     * Reads the children strictly by position in the index order and takes annos[0] as the
     * location. There is no length check, so a short array throws ArrayIndexOutOfBoundsException
     * and extra entries are ignored.
     */
    public PannotateDcl constructDirect(Object[] children, Object[] annos) {
      int idx = 0;
      final Object annotationKw = children[idx++];
      final Object at = children[idx++];
      final Object attl = children[idx++];
      final Object occursKw = children[idx++];
      final Object onKw = children[idx++];
      final Object nt = children[idx++];
      final Object nttl = children[idx++];
      final Object semi = children[idx++];
      // The annotation array has its own numbering, so the counter restarts at 0.
      idx = 0;
      final Object location = annos[idx++];
      return new PannotateDcl(annotationKw, at, attl, occursKw, onKw, nt, nttl, semi, location);}


    public String getName() {
            return "silver:compiler:definition:core:annotateDcl";
        }
    /**
     * Links this production to the AGDcl nonterminal descriptor.
     */
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
            return NAGDcl.nonterminalton;
        }
    /**
     * Signature text: result top::AGDcl and eight children in index order, where the quoted items
     * are the terminal positions.
     */
    public String getTypeUnparse() {
            return "top::AGDcl ::= 'annotation' at::QName attl::BracketedOptTypeExprs 'occurs' 'on' nt::QName nttl::BracketedOptTypeExprs ';' ";
        }


    /**
     * Must agree with childTypes and the length check in reify.
     */
    public int getChildCount() {
            return 8;
        }

    /**
     * Matches the single expected name, silver:core:location.
     */
    public int getAnnoCount() {
            return 1;
        }

    public String[] getOccursInh() {
            return occurs_inh;
        }

    public String[] getChildTypes() {
            return childTypes;
        }



    /**
     * Exposes the same static per-child table that the static block filled.
     */
    public Lazy[][] getChildInheritedAttributes() {
              return childInheritedAttributes;
            }

  }

  public common.RTTIManager.Prodleton<PannotateDcl> getProdleton() {
    return prodleton;
  }

  static void initProductionAttributeDefinitions() {
    
  }

  public static final NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NAGDcl> {
    public Factory() {}

    /**
     * children[0..7] follow the index order and annotations[0] is the location. originCtx is not
     * passed on, so the node's origin is null.
     */
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PannotateDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }

    /**
     * Curried type of this factory: a function of 8 positional children plus the named annotation
     * "location". It is applied in turn to the eight child types, then to Location for the
     * annotation, and finally to AGDcl as the result, which makes ten nested applications.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:Annotation_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
  
    
    /**
     * Returns the same production name as getName and Prodleton.getName.
     */
    public final String toString() {
      return "silver:compiler:definition:core:annotateDcl";
    }
  }

}
