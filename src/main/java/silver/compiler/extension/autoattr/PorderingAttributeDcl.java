/*
 * Represents the declaration `ordering attribute keySyn, syn with inh;` as a tree node with eight
 * positional children: five terminals plus the Name, Name and QName operands. Attribute equations
 * are kept in static tables that every instance shares, and initProductionAttributeDefinitions
 * fills them with the unparse text, fully qualified names built from the grammar name,
 * duplicate-binding errors and the environment handed to the inh child. evalForward rewrites the
 * declaration as a defsAGDcl holding two attribute definitions, a key declaration and an ordering
 * declaration, both placed at the syn name's location. Prodleton and Factory build instances from
 * reflected ASTs or from positional arrays, using the same child order as the constructors.
 */
package silver.compiler.extension.autoattr;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Each instance holds only its eight children and the location annotation; every attribute
 * equation comes from the static tables below, indexed by attribute or child number.
 */
public final class PorderingAttributeDcl extends NAGDcl {
  /**
   * Child position constants run from 0 to 7 in source order. getChild, getChildLazy, childTypes,
   * the constructors, reify and constructDirect all rely on this same numbering.
   */
  public static final int i__G_7 = 0;
  public static final int i__G_6 = 1;
  /**
   * Children 2, 4 and 6 are the only nonterminal children, so only these slots get
   * inherited-attribute arrays in the static block.
   */
  public static final int i_keySyn = 2;
  public static final int i__G_4 = 3;
  public static final int i_syn = 4;
  public static final int i__G_2 = 5;
  public static final int i_inh = 6;
  public static final int i__G_0 = 7;
  /**
   * Holds the nonterminal type name for each child position, and null for terminal positions. For
   * example, index 6 is the QName child inh, while index 7 is the semicolon terminal and so has no
   * entry.
   */
  public static final String[] childTypes = {
    null, 
    null, 
    "silver:compiler:definition:core:Name", 
    null, 
    "silver:compiler:definition:core:Name", 
    null, 
    "silver:compiler:definition:core:QName", 
    null
  };
  /**
   * Size of every per-local table below, taken from Init. The three locals inhFName, keySynFName
   * and synFName are stored at indices that Init supplies.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_orderingAttributeDcl;
  /**
   * Allocated but never filled in this class, so getNameOfLocalAttr returns whatever the array
   * slot holds, which is null unless other code assigns it.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static and shared by all instances, so an equation installed here applies to every
   * orderingAttributeDcl node.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  /**
   * Filled by initProductionAttributeDefinitions. Until that runs, getSynthesized returns null for
   * each slot, including unparse and errors.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * Outer length 8 matches the child count. The inner arrays exist only at indices 2, 4 and 6, so
   * a lookup for a terminal child returns null.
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
  /**
   * One entry per child, all -1.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field starts as whatever the caller passed and is overwritten with the cast result
   * the first time its getter runs.
   */
  private Object child_orderingKwd;
  private Object child_attributeKwd;
  private Object child_keySyn;
  private Object child_comma;
  private Object child_syn;
  private Object child_withKwd;
  private Object child_inh;
  private Object child_semi;
  static {
    // The Name children keySyn and syn get arrays sized by NName's inherited and synthesized
    // attribute counts. No equations are installed for them in this class.
    childInheritedAttributes[2] = new common.Lazy[NName.num_inh_attrs];
    childTransInheritedAttributes[2] = new common.Lazy[NName.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[NName.num_syn_attrs];
    childInheritedAttributes[4] = new common.Lazy[NName.num_inh_attrs];
    childTransInheritedAttributes[4] = new common.Lazy[NName.num_syn_attrs][];
    childTransDecSites[4] = new common.Lazy[NName.num_syn_attrs];
    // The QName child inh is sized by NQName's counts. Its env slot is the only child inheritance
    // equation set in initProductionAttributeDefinitions.
    childInheritedAttributes[6] = new common.Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[6] = new common.Lazy[NQName.num_syn_attrs][];
    childTransDecSites[6] = new common.Lazy[NQName.num_syn_attrs];
  }

  /**
   * Primary constructor. The location argument goes to the superclass together with
   * isUniqueInvocation, and the eight children are stored exactly as given, possibly unevaluated.
   */
  public PorderingAttributeDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_orderingKwd, final Object c_attributeKwd, final Object c_keySyn, final Object c_comma, final Object c_syn, final Object c_withKwd, final Object c_inh, final Object c_semi, final Object location) {
    super(isUniqueInvocation, location);
    this.child_orderingKwd = c_orderingKwd;
    this.child_attributeKwd = c_attributeKwd;
    this.child_keySyn = c_keySyn;
    this.child_comma = c_comma;
    this.child_syn = c_syn;
    this.child_withKwd = c_withKwd;
    this.child_inh = c_inh;
    this.child_semi = c_semi;
  }

  /**
   * Delegates with isUniqueInvocation set to false.
   */
  public PorderingAttributeDcl(final NOriginInfo origin, final Object c_orderingKwd, final Object c_attributeKwd, final Object c_keySyn, final Object c_comma, final Object c_syn, final Object c_withKwd, final Object c_inh, final Object c_semi, final Object location) {
    this(origin, false, c_orderingKwd, c_attributeKwd, c_keySyn, c_comma, c_syn, c_withKwd, c_inh, c_semi, location);
  }

  /**
   * Delegates with a null origin.
   */
  public PorderingAttributeDcl(final boolean isUniqueInvocation, final Object c_orderingKwd, final Object c_attributeKwd, final Object c_keySyn, final Object c_comma, final Object c_syn, final Object c_withKwd, final Object c_inh, final Object c_semi, final Object location) {
    this(null, isUniqueInvocation, c_orderingKwd, c_attributeKwd, c_keySyn, c_comma, c_syn, c_withKwd, c_inh, c_semi, location);
  }

  /**
   * Shortest form, used by evalUndecorate, reify, constructDirect and Factory. It passes a null
   * origin and, through the next constructor, false for isUniqueInvocation.
   */
  public PorderingAttributeDcl(final Object c_orderingKwd, final Object c_attributeKwd, final Object c_keySyn, final Object c_comma, final Object c_syn, final Object c_withKwd, final Object c_inh, final Object c_semi, final Object location) {
    this(null, c_orderingKwd, c_attributeKwd, c_keySyn, c_comma, c_syn, c_withKwd, c_inh, c_semi, location);
  }

  /**
   * Each typed getter passes the stored child to common.Util.demand, casts the result to the
   * expected type and writes it back into the field. Later getter calls, and getChildLazy, then
   * see that stored value. A child of the wrong type fails here with ClassCastException.
   */
  public final TOrdering_kwd getChild__G_7() {
    final TOrdering_kwd result = (TOrdering_kwd)common.Util.demand(this.child_orderingKwd);
    this.child_orderingKwd = result;
    return result;
  }

  public final TAttribute_kwd getChild__G_6() {
    final TAttribute_kwd result = (TAttribute_kwd)common.Util.demand(this.child_attributeKwd);
    this.child_attributeKwd = result;
    return result;
  }

  public final NName getChild_keySyn() {
    final NName result = (NName)common.Util.demand(this.child_keySyn);
    this.child_keySyn = result;
    return result;
  }

  public final TComma_t getChild__G_4() {
    final TComma_t result = (TComma_t)common.Util.demand(this.child_comma);
    this.child_comma = result;
    return result;
  }

  public final NName getChild_syn() {
    final NName result = (NName)common.Util.demand(this.child_syn);
    this.child_syn = result;
    return result;
  }

  public final TWith_kwd getChild__G_2() {
    final TWith_kwd result = (TWith_kwd)common.Util.demand(this.child_withKwd);
    this.child_withKwd = result;
    return result;
  }

  public final NQName getChild_inh() {
    final NQName result = (NQName)common.Util.demand(this.child_inh);
    this.child_inh = result;
    return result;
  }

  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t)common.Util.demand(this.child_semi);
    this.child_semi = result;
    return result;
  }

  /**
   * Untyped access by position through the typed getters, so it has the same write-back and cast
   * behaviour. Any index outside 0 to 7 returns null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return this.getChild__G_7();
      case 1:
        return this.getChild__G_6();
      case 2:
        return this.getChild_keySyn();
      case 3:
        return this.getChild__G_4();
      case 4:
        return this.getChild_syn();
      case 5:
        return this.getChild__G_2();
      case 6:
        return this.getChild_inh();
      case 7:
        return this.getChild__G_0();
      default:
        return null;
    }
  }

  /**
   * Returns the raw field without calling demand. Before the matching getter has run, this is the
   * value the constructor received; afterwards it is the cast result that was written back.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.child_orderingKwd;
      case 1:
        return this.child_attributeKwd;
      case 2:
        return this.child_keySyn;
      case 3:
        return this.child_comma;
      case 4:
        return this.child_syn;
      case 5:
        return this.child_withKwd;
      case 6:
        return this.child_inh;
      case 7:
        return this.child_semi;
      default:
        return null;
    }
  }

  /**
   * The switch has only a default branch, so every index, valid or not, yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }

  /**
   * Must stay equal to the length of childTypes, to the arrays indexed by child number, and to
   * getChildCount in Prodleton.
   */
  @Override
  public final int getNumberOfChildren() {
    return 8;
  }

  /**
   * The index is an attribute number on AGDcl. An out-of-range index throws
   * ArrayIndexOutOfBoundsException, and a slot with no equation returns null.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return PorderingAttributeDcl.synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PorderingAttributeDcl.localInheritedAttributes[key];
  }

  /**
   * The key is a child position. Keys 2, 4 and 6 return arrays, while terminal positions return
   * null.
   */
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PorderingAttributeDcl.childInheritedAttributes[key];
  }

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PorderingAttributeDcl.localTransInheritedAttributes[key];
  }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PorderingAttributeDcl.childTransInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return PorderingAttributeDcl.localTransDecSites[key];
  }

  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return PorderingAttributeDcl.childTransDecSites[key];
  }

  /**
   * Rebuilds the node with undecorated versions of the three nonterminal children, taken from the
   * decorated context. The terminals and the location are reused from this node's fields.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Goes through the nine-argument constructor, so the rebuilt node gets a null origin and
    // isUniqueInvocation false, whatever this node had.
    return new PorderingAttributeDcl(this.child_orderingKwd, this.child_attributeKwd, context.childUndecoratedLazy(i_keySyn), this.child_comma, context.childUndecoratedLazy(i_syn), this.child_withKwd, context.childUndecoratedLazy(i_inh), this.child_semi, this.anno_silver_core_location);
  }

  /**
   * Always true, because evalForward supplies a replacement tree for every instance.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Builds defsAGDcl(false, [attrDef(key declaration), attrDef(ordering declaration)], location of
   * this node). Every part is wrapped in a Thunk, so nothing is computed until the forward tree
   * asks for it.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // The first argument, false, matches the isUniqueInvocation flag used by the constructors in
    // this class. The second argument is the list of definitions, built with Pcons below.
    return new silver.compiler.definition.core.PdefsAGDcl(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
    @Override
      public final Object eval() {
        // Head of the definitions list: the key attribute's environment item.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    @Override
          public final Object eval() {
            return new silver.compiler.definition.env.PattrDef(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
    @Override
              public final Object eval() {
                // defaultEnvItem receives the fullName, compareTo and isEqual implementations for
                // AttributeDclInfo, followed by the declaration info itself.
                return silver.compiler.definition.env.PdefaultEnvItem.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    @Override
                  public final Object eval() {
                    // The key declaration takes the keySynFName local, the grammarName inherited
                    // by this AGDcl, and a location.
                    return new silver.compiler.extension.autoattr.PorderingKeyDcl(false, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_keySynFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk(new common.Thunk.Evaluable<Object>() {
    @Override
                      public final Object eval() {
                        // The location comes from the term that was decorated as the syn child,
                        // not from keySyn. Both generated declarations therefore point at the syn
                        // name.
                        return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_syn)))).getAnno_silver_core_location();
                      }
                    }));
                  }
                }));
              }
            }));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    @Override
          public final Object eval() {
            // Tail of the definitions list: a single-element list with the ordering declaration,
            // closed by ConsCell.nil. The forward therefore always has exactly two definitions.
            return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    @Override
              public final Object eval() {
                return new silver.compiler.definition.env.PattrDef(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
    @Override
                  public final Object eval() {
                    return silver.compiler.definition.env.PdefaultEnvItem.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    @Override
                      public final Object eval() {
                        // Argument order is inhFName, keySynFName, synFName, grammarName, then
                        // location. This order must match what PorderingDcl expects.
                        return new silver.compiler.extension.autoattr.PorderingDcl(false, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_keySynFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk(new common.Thunk.Evaluable<Object>() {
    @Override
                          public final Object eval() {
                            return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_syn)))).getAnno_silver_core_location();
                          }
                        }));
                      }
                    }));
                  }
                }));
              }
            }), common.ConsCell.nil);
          }
        }));
      }
    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
    @Override
      public final Object eval() {
        // The defsAGDcl location is the location annotation of this node's own decorated term,
        // which is the whole declaration.
        return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));
  }

  /**
   * Looks up inherited equations for the forward tree. No slot is filled in this class, so each
   * lookup returns null unless other code sets it.
   */
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return PorderingAttributeDcl.forwardInheritedAttributes[index];
  }

  /**
   * Local attribute equations are indexed by the Init constants for inhFName, keySynFName and
   * synFName.
   */
  @Override
  public common.Lazy getLocal(final int key) {
    return PorderingAttributeDcl.localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return PorderingAttributeDcl.localDecSites[key];
  }

  /**
   * Nothing in this class sets localIsForward, so each entry keeps the Java default of false.
   */
  @Override
  public boolean getLocalIsForward(final int key) {
    return PorderingAttributeDcl.localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * Same qualified production name that Prodleton and Factory report and that every error message
   * in reify embeds.
   */
  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:orderingAttributeDcl";
  }

  /**
   * Forces every child in order and unifies each child's runtime type with its declared terminal
   * or nonterminal type. A mismatch throws SilverInternalError, which is rethrown as a
   * TraceException naming the child.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      // The first failing child stops the check, so any later children are not forced.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd"), common.Reflection.getType(this.getChild__G_7()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:autoattr:orderingAttributeDcl'", e); }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(this.getChild__G_6()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:autoattr:orderingAttributeDcl'", e); }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_keySyn()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'keySyn' of production 'silver:compiler:extension:autoattr:orderingAttributeDcl'", e); }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(this.getChild__G_4()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:autoattr:orderingAttributeDcl'", e); }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_syn()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:orderingAttributeDcl'", e); }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), common.Reflection.getType(this.getChild__G_2()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:orderingAttributeDcl'", e); }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_inh()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:orderingAttributeDcl'", e); }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:orderingAttributeDcl'", e); }
    // Reached only when all eight unifications succeed. The result type is always AGDcl.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Reflection metadata and construction entry points for this production, shared through the
   * static prodleton field.
   */
  public final static class Prodleton extends common.RTTIManager.Prodleton<PorderingAttributeDcl> {
    public Prodleton() {
    }

    /**
     * Builds a node from reflected ASTs. It checks the result type, the child count and the
     * annotation names before reifying each child against its expected type.
     */
    @Override
    public PorderingAttributeDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only enforced when Java assertions are enabled. The later code reads annotationASTs[0]
      // after the name check has confirmed there is exactly one name.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      common.TypeRep givenType;
      givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // A caller asking for any type that does not unify with AGDcl gets a SilverError naming both
      // types.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:orderingAttributeDcl AST.");
      }
      // Exactly 8 children are required. For example, 7 gives the message "expected 8 child(ren),
      // but got 7."
      if (childASTs.length != 8) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:orderingAttributeDcl expected 8 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals compares in order and by length, so the only accepted list is the single
      // name silver:core:location. A missing or extra annotation is rejected.
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:orderingAttributeDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_orderingKwd = null;
      // Each child is reified against its declared type, and a failure is wrapped with the child
      // name, the child count 8 and the position. Reification stops at the first failure.
      try { c_orderingKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd"), childASTs[0]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:orderingAttributeDcl", "_G_7", 8, 0, e); }
      Object c_attributeKwd = null;
      try { c_attributeKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:orderingAttributeDcl", "_G_6", 8, 1, e); }
      Object c_keySyn = null;
      try { c_keySyn = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:orderingAttributeDcl", "keySyn", 8, 2, e); }
      Object c_comma = null;
      try { c_comma = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:orderingAttributeDcl", "_G_4", 8, 3, e); }
      Object c_syn = null;
      try { c_syn = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:orderingAttributeDcl", "syn", 8, 4, e); }
      Object c_withKwd = null;
      try { c_withKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[5]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:orderingAttributeDcl", "_G_2", 8, 5, e); }
      Object c_inh = null;
      try { c_inh = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[6]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:orderingAttributeDcl", "inh", 8, 6, e); }
      Object c_semi = null;
      try { c_semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:orderingAttributeDcl", "_G_0", 8, 7, e); }
      Object location = null;
      // The location annotation is reified as silver:core:Location, and its failures get their own
      // trace exception naming the annotation.
      try { location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:orderingAttributeDcl", "silver:core:location", e); }
      // Uses the short constructor, so a reified node has a null origin and isUniqueInvocation
      // false.
      return new PorderingAttributeDcl(c_orderingKwd, c_attributeKwd, c_keySyn, c_comma, c_syn, c_withKwd, c_inh, c_semi, location);
    }

    /**
     * Takes children and annotations by position with no type or count checks. Fewer than 8
     * children or no annotation raises ArrayIndexOutOfBoundsException, and any extra entries are
     * ignored.
     */
    @Override
    public PorderingAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_orderingKwd = children[counter];
      counter++;
      final Object c_attributeKwd = children[counter];
      counter++;
      final Object c_keySyn = children[counter];
      counter++;
      final Object c_comma = children[counter];
      counter++;
      final Object c_syn = children[counter];
      counter++;
      final Object c_withKwd = children[counter];
      counter++;
      final Object c_inh = children[counter];
      counter++;
      final Object c_semi = children[counter];
      counter++;
      // The counter is reset because annotations are numbered from 0 in their own array, not after
      // the children.
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new PorderingAttributeDcl(c_orderingKwd, c_attributeKwd, c_keySyn, c_comma, c_syn, c_withKwd, c_inh, c_semi, location);
    }

    @Override
    public final String getName() {
      return "silver:compiler:extension:autoattr:orderingAttributeDcl";
    }

    @Override
    public final common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    /**
     * Source-level signature of the production. Its child order matches the positions used
     * throughout this class.
     */
    @Override
    public final String getTypeUnparse() {
      return "top::AGDcl ::= 'ordering' 'attribute' keySyn::Name ',' syn::Name 'with' inh::QName ';' ";
    }

    @Override
    public final int getChildCount() {
      return 8;
    }

    @Override
    public final int getAnnoCount() {
      return 1;
    }

    public final String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public final String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  /**
   * One shared Prodleton for all instances, returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PorderingAttributeDcl> prodleton = new Prodleton();

  @Override
  public final common.RTTIManager.Prodleton<PorderingAttributeDcl> getProdleton() {
    return prodleton;
  }

  /**
   * Positional factory. invoke passes children 0 to 7 and annotations[0] to the constructor
   * without checking types.
   */
  public final static class Factory extends common.NodeFactory<NAGDcl> {
    public Factory() {
    }

    @Override
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PorderingAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried type: a function of 8 positional parameters with a named location parameter,
      // applied in turn to the eight child types and Location, with AGDcl as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(8, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:With_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:orderingAttributeDcl";
    }
  }

  /**
   * Shared Factory instance for code that builds this production through common.NodeFactory.
   */
  public static final common.NodeFactory<NAGDcl> factory = new Factory();

  /**
   * Installs every equation for this production into the shared static tables. The collection
   * attributes moduleNames and errors are created here only when their slot is still null and are
   * then extended.
   */
  static void initProductionAttributeDefinitions() {
    { PorderingAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;

          // Concatenates the fixed text and the unparse of each operand. With operands k, s and i
          // it gives "ordering attribute k, s with i;".
          return new common.StringCatter(new common.StringCatter("ordering attribute "), new common.StringCatter((common.StringCatter)context.childDecorated(i_keySyn).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.StringCatter(new common.StringCatter(", "), new common.StringCatter((common.StringCatter)context.childDecorated(i_syn).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.StringCatter(new common.StringCatter(" with "), new common.StringCatter((common.StringCatter)context.childDecorated(i_inh).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.StringCatter(";")))))));
        }

      }; }
    // Creates the moduleNames collection only if no piece has registered it yet, so any existing
    // collection is reused rather than replaced.
    if(PorderingAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PorderingAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
    final common.CollectionAttribute moduleNames = (common.CollectionAttribute)PorderingAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl];
    // Sets the base value of moduleNames to the empty list. This production adds nothing of its
    // own.
    moduleNames.setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;

        return common.ConsCell.nil;
      }

    }); // silver:compiler:extension:autoattr:orderingAttributeDcl.silver:compiler:definition:env:moduleNames
    { PorderingAttributeDcl.childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new common.Lazy() {
        // Gives the inh QName the same env that this AGDcl inherits, which its lookupAttribute
        // needs when inhFName is resolved.
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;

          return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
        }

      }; }
    { PorderingAttributeDcl.localAttributes[Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;

          // inhFName is the fullName of the lookup result of the inh QName, so inh must resolve in
          // the environment passed above.
          return ((common.DecoratedNode)context.childDecorated(i_inh).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
        }

      }; }
    { PorderingAttributeDcl.localAttributes[Init.silver_compiler_extension_autoattr_keySynFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;

          // keySynFName is grammarName followed by ":" and the keySyn name. For grammar a:b and
          // name k this gives "a:b:k".
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    @Override
            public final Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(":"), context.childDecoratedSynthesizedLazy(i_keySyn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
            }
          })}, null);
        }

      }; }
    { PorderingAttributeDcl.localAttributes[Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;

          // synFName follows the same pattern with the syn name. For grammar a:b and name s it
          // gives "a:b:s".
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    @Override
            public final Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(":"), context.childDecoratedSynthesizedLazy(i_syn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
            }
          })}, null);
        }

      }; }
    // This slot may already hold the errors collection from other code, and it is created only if
    // it is still empty.
    if(PorderingAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { PorderingAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
    final common.CollectionAttribute errors = (common.CollectionAttribute)PorderingAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl];
    // Adds one error when the environment returns more than one declaration for synFName. A count
    // of 0 or 1 adds nothing, while 2 gives "Attribute 'a:b:s' is already bound."
    errors.addPiece(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;

        // The list length is compared with 1 through the Ord Integer gt member. The result is
        // unboxed to choose between a one-error list and nil.
        return (boolean)((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    @Override
          public final Object eval() {
            return ((common.NodeFactory)common.Util.<common.NodeFactory>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    @Override
              public final Object eval() {
                // Looks up every attribute declaration named synFName in the env that this AGDcl
                // inherits.
                return silver.compiler.definition.env.PgetAttrDclAll.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
              }
            })}, null);
          }
        }), Integer.valueOf(1)}, null)) ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    @Override
          public final Object eval() {
            return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
    @Override
              public final Object eval() {
                // The error is reported at the location of the decorated syn child.
                return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_syn)))).getAnno_silver_core_location();
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
    @Override
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("Attribute '"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    @Override
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl), new common.StringCatter("' is already bound.")}, null);
                  }
                })}, null);
              }
            }));
          }
        }), common.ConsCell.nil) : common.ConsCell.nil;
      }

    }); // silver:compiler:extension:autoattr:orderingAttributeDcl.silver:langutil:errors
    // The earlier check has already filled this slot, so keySynErrors is the same collection as
    // errors and this piece is added next to the first one.
    if(PorderingAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { PorderingAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
    final common.CollectionAttribute keySynErrors = (common.CollectionAttribute)PorderingAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl];
    // Same rule for keySynFName: more than one declaration found in env adds a single "already
    // bound" error naming the key attribute.
    keySynErrors.addPiece(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;

        return (boolean)((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    @Override
          public final Object eval() {
            return ((common.NodeFactory)common.Util.<common.NodeFactory>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    @Override
              public final Object eval() {
                // Counts the declarations for keySynFName in the env that this AGDcl inherits.
                return silver.compiler.definition.env.PgetAttrDclAll.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_keySynFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
              }
            })}, null);
          }
        }), Integer.valueOf(1)}, null)) ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    @Override
          public final Object eval() {
            return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
    @Override
              public final Object eval() {
                // The location used for this error is read from the decorated syn child.
                return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_syn)))).getAnno_silver_core_location();
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
    @Override
              public final Object eval() {
                // The message is built as "Attribute '" plus keySynFName plus "' is already
                // bound."
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("Attribute '"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    @Override
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_autoattr_keySynFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl), new common.StringCatter("' is already bound.")}, null);
                  }
                })}, null);
              }
            }));
          }
        }), common.ConsCell.nil) : common.ConsCell.nil;
      }

    }); // silver:compiler:extension:autoattr:orderingAttributeDcl.silver:langutil:errors
  }

}
